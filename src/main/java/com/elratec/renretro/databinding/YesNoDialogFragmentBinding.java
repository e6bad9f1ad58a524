/*
 * Inflates or wraps the yes_no_dialog_fragment layout and holds typed references to eight children
 * of its RelativeLayout root. These are two AppCompatButtons, a plain View, a LinearLayout, two
 * TextViews, a BIDTextView and a BIDCircularImageView. Both inflate overloads end in bind, which
 * looks the children up in field order and throws on the first id it cannot find. Otherwise the
 * private constructor stores every reference in a final field for callers to read directly.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class YesNoDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton dissmis;

  /**
   * Typed as plain View, so any view class under the diveder id passes the lookup.
   */
  @NonNull
  public final View diveder;

  @NonNull
  public final AppCompatButton okey;

  /**
   * Typed BIDTextView, so a view of any other class under the title id fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final BIDTextView title;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final BIDCircularImageView userImage;

  @NonNull
  public final TextView userLevel;

  @NonNull
  public final TextView userText;

  private YesNoDialogFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton dissmis, @NonNull View diveder, @NonNull AppCompatButton okey,
      @NonNull BIDTextView title, @NonNull LinearLayout userContainer,
      @NonNull BIDCircularImageView userImage, @NonNull TextView userLevel,
      @NonNull TextView userText) {
    this.rootView = rootView;
    this.dissmis = dissmis;
    this.diveder = diveder;
    this.okey = okey;
    this.title = title;
    this.userContainer = userContainer;
    this.userImage = userImage;
    this.userLevel = userLevel;
    this.userText = userText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YesNoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YesNoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the return is the new root. Parent, if given, shapes its layout params,
    // and addView attaches it, requiring parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.yes_no_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YesNoDialogFragmentBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    missingId: {
      id = R.id.dissmis;
      AppCompatButton dissmis = rootView.findViewById(id);
      if (dissmis == null) {
        break missingId;
      }

      id = R.id.diveder;
      View diveder = rootView.findViewById(id);
      if (diveder == null) {
        break missingId;
      }

      id = R.id.okey;
      AppCompatButton okey = rootView.findViewById(id);
      if (okey == null) {
        break missingId;
      }

      id = R.id.title;
      BIDTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_image;
      BIDCircularImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_level;
      TextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_text;
      TextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      // Reaching this point means all eight lookups found their views; only a root that is not a
      // RelativeLayout can still fail, through the cast.
      return new YesNoDialogFragmentBinding((RelativeLayout) rootView, dissmis, diveder, okey,
          title, userContainer, userImage, userLevel, userText);
    }
    // For example, with user_level absent, the six lookups before it succeed and the exception
    // message names user_level's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
