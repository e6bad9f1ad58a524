/*
 * Binds the view_progress layout: a RelativeLayout root and one child view found by the
 * viewProgressThumb id. inflate creates the hierarchy and passes the root to bind, which either
 * returns the binding or throws if the child is absent. The child is held as a plain View, so
 * callers get no type-specific methods without casting.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ViewProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewProgressThumb;

  private ViewProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewProgressThumb) {
    this.rootView = rootView;
    this.viewProgressThumb = viewProgressThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by addView below instead of the inflater; a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.viewProgressThumb;
      View viewProgressThumb = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressThumb == null) {
        break missingId;
      }

      // The RelativeLayout cast is reached only after the thumb is found.
      return new ViewProgressBinding((RelativeLayout) rootView, viewProgressThumb);
    }
    // viewProgressThumb is the only id looked up, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
