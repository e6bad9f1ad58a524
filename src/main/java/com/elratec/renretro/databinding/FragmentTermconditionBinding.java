/*
 * Binds the fragment_termcondition layout: a close image, a WebView and a title, all required
 * below a LinearLayout root. inflate builds the tree and hands its root to bind. bind looks up the
 * three ids in order and throws with the resource name of the first one missing; otherwise it
 * builds the unchanging binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentTermconditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final WebView termWebView;

  @NonNull
  public final BIDTextView title;

  private FragmentTermconditionBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull WebView termWebView, @NonNull BIDTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.termWebView = termWebView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermconditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_termcondition, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermconditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup exits with id set to that lookup's id. For example, if close is found but
    // termWebView is absent, id is R.id.termWebView and the message names it.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.termWebView;
      WebView termWebView = ViewBindings.findChildViewById(rootView, id);
      if (termWebView == null) {
        break missingId;
      }

      id = R.id.title;
      BIDTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise ClassCastException is thrown
      // here even though all three lookups succeeded.
      return new FragmentTermconditionBinding((LinearLayout) rootView, close, termWebView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
