/*
 * Wraps the fragment_no_connections layout, whose root is a RelativeLayout, and exposes four of
 * its views as final fields. Each inflate path ends in bind, which looks up the views in order and
 * either passes them to the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class FragmentNoConnectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final Button reset;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final LinearLayout titleAndTextContainer;

  /**
   * Reachable only from bind, which has already checked that every argument is non-null.
   */
  private FragmentNoConnectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomButtons, @NonNull Button reset, @NonNull TextView signUpText,
      @NonNull LinearLayout titleAndTextContainer) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.reset = reset;
    this.signUpText = signUpText;
    this.titleAndTextContainer = titleAndTextContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoConnectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoConnectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; if attachToParent is true with a null parent,
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_no_connections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoConnectionsBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out of this block, and id still holds that id for
    // the error message.
    missingId: {
      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = rootView.findViewById(id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sign_up_text;
      TextView signUpText = rootView.findViewById(id);
      if (signUpText == null) {
        break missingId;
      }

      id = R.id.title_and_text_container;
      LinearLayout titleAndTextContainer = rootView.findViewById(id);
      if (titleAndTextContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new FragmentNoConnectionsBinding((RelativeLayout) rootView, bottomButtons, reset,
          signUpText, titleAndTextContainer);
    }
    // The numeric id is resolved to its resource name so the message names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
