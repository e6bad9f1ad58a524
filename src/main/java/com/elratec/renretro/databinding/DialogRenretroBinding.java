/*
 * Connects the dialog_renretro layout to code as typed fields: a RelativeLayout under blockView,
 * another under lytTitle, two images, three text views, and the LinearLayouts lytButtons,
 * lytButtonsVertical and lytEditFields. inflate builds the tree and hands it to bind, which
 * resolves the children one at a time and throws a NullPointerException naming the first ID it
 * cannot find. The fields are final and set only in the private constructor, so a binding always
 * refers to the views of the tree it was built from.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

/**
 * Binds eleven views of dialog_renretro. bind checks all eleven before construction, so a binding
 * never exists with only some of them set.
 */
public final class DialogRenretroBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout blockView;

  @NonNull
  public final AppCompatImageView icIconCloudSv;

  @NonNull
  public final AppCompatImageView imgPeople;

  @NonNull
  public final LinearLayout lytButtons;

  @NonNull
  public final LinearLayout lytButtonsVertical;

  @NonNull
  public final LinearLayout lytEditFields;

  @NonNull
  public final RelativeLayout lytTitle;

  @NonNull
  public final BIDTextView txMessage;

  @NonNull
  public final BIDTextView txTitle;

  @NonNull
  public final BIDTextView txWarning;

  private DialogRenretroBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout blockView,
      @NonNull AppCompatImageView icIconCloudSv, @NonNull AppCompatImageView imgPeople,
      @NonNull LinearLayout lytButtons, @NonNull LinearLayout lytButtonsVertical,
      @NonNull LinearLayout lytEditFields, @NonNull RelativeLayout lytTitle,
      @NonNull BIDTextView txMessage, @NonNull BIDTextView txTitle, @NonNull BIDTextView txWarning) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.icIconCloudSv = icIconCloudSv;
    this.imgPeople = imgPeople;
    this.lytButtons = lytButtons;
    this.lytButtonsVertical = lytButtonsVertical;
    this.lytEditFields = lytEditFields;
    this.lytTitle = lytTitle;
    this.txMessage = txMessage;
    this.txTitle = txTitle;
    this.txWarning = txWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenretroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to produce layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenretroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the result is always the root the cast in bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.dialog_renretro, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // with no check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenretroBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.blockView;
      RelativeLayout blockView = rootView.findViewById(id);
      if (blockView == null) {
        break missingId;
      }

      // Resource names such as ic_icon_cloud_sv and img_people appear as camel-case field names;
      // the ID constants, not the field names, decide which view is found.
      id = R.id.ic_icon_cloud_sv;
      AppCompatImageView icIconCloudSv = rootView.findViewById(id);
      if (icIconCloudSv == null) {
        break missingId;
      }

      id = R.id.img_people;
      AppCompatImageView imgPeople = rootView.findViewById(id);
      if (imgPeople == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = rootView.findViewById(id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.lytButtonsVertical;
      LinearLayout lytButtonsVertical = rootView.findViewById(id);
      if (lytButtonsVertical == null) {
        break missingId;
      }

      id = R.id.lytEditFields;
      LinearLayout lytEditFields = rootView.findViewById(id);
      if (lytEditFields == null) {
        break missingId;
      }

      id = R.id.lytTitle;
      RelativeLayout lytTitle = rootView.findViewById(id);
      if (lytTitle == null) {
        break missingId;
      }

      id = R.id.txMessage;
      BIDTextView txMessage = rootView.findViewById(id);
      if (txMessage == null) {
        break missingId;
      }

      // findViewById searches all descendants, so txTitle is found even if it is nested inside
      // lytTitle rather than being a direct child of the root.
      id = R.id.txTitle;
      BIDTextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.txWarning;
      BIDTextView txWarning = rootView.findViewById(id);
      if (txWarning == null) {
        break missingId;
      }

      // Passing bind a view that is not a RelativeLayout fails here with ClassCastException, even
      // though every lookup before it succeeded.
      return new DialogRenretroBinding((RelativeLayout) rootView, blockView, icIconCloudSv, imgPeople,
          lytButtons, lytButtonsVertical, lytEditFields, lytTitle, txMessage, txTitle, txWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
