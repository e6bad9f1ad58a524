/*
 * Binds the web view layout, a LinearLayout root holding a close image, a BIDTextView title and a
 * WebView. inflate builds the view tree and hands it to bind. bind resolves the three child views,
 * reuses the root itself as lytRoot, and throws with the first absent id's name.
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

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final BIDTextView title;

  @NonNull
  public final WebView webview;

  /**
   * Private, so only bind creates instances; rootView and lytRoot receive the same object.
   */
  private FragmentWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout lytRoot, @NonNull BIDTextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.lytRoot = lytRoot;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent for layout params only; attaching, which needs a non-null parent, is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // lytRoot is the root cast, not a child lookup, so it and getRoot return the same view. id
      // is not updated here, so a root that is not a LinearLayout throws ClassCastException rather
      // than the missing-view error.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.title;
      BIDTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((LinearLayout) rootView, close, lytRoot, title, webview);
    }
    // Reached only through a break; id then holds R.id.close, R.id.title or R.id.webview,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
