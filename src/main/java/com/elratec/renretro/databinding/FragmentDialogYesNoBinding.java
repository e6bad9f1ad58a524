/*
 * Exposes the yes/no dialog layout as typed fields: two buttons, a divider, a title, and a user
 * block with container, image, level and text. The inflate methods build the tree, optionally
 * attach it, and call bind. bind checks all eight children in a fixed order and reports the first
 * missing id by name. No alias field for the root exists, so it is reached only through getRoot.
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

public final class FragmentDialogYesNoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton dissmis;

  /**
   * Typed as plain View, so the divider lookup succeeds for any view class carrying that id. The
   * other fields need their exact type.
   */
  @NonNull
  public final View diveder;

  @NonNull
  public final AppCompatButton okey;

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

  /**
   * Private, so every instance comes from bind with all eight views already present.
   */
  private FragmentDialogYesNoBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentDialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflated root is returned; addView below attaches it only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_dialog_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogYesNoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run dissmis, diveder, okey, title, then the four user views. Example: if user_image
    // and user_text are both absent, the break at user_image leaves id there, and user_level and
    // user_text are never checked.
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
      // Assigning to a typed local makes the generic lookup cast the result. A view with this id
      // that is not a BIDTextView throws ClassCastException rather than the missing-view error.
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

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentDialogYesNoBinding((RelativeLayout) rootView, dissmis, diveder, okey,
          title, userContainer, userImage, userLevel, userText);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
