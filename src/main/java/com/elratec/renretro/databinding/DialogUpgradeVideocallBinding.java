/*
 * Binds the dialog_upgrade_videocall layout: a LinearLayout root with a dismiss image, two buttons
 * and five text views, all exposed as final fields. inflate creates the tree and hands it to bind.
 * bind checks all eight child ids in order, throws for the first one not found and otherwise
 * builds the object, so callers reach each view through a field instead of findViewById.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class DialogUpgradeVideocallBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a LinearLayout, otherwise
   * ClassCastException is thrown.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView remainText;

  @NonNull
  public final TextView title;

  /**
   * upgradePlus and videoCallBtn are the two Buttons; each is looked up separately and both must
   * be present for bind to succeed.
   */
  @NonNull
  public final Button upgradePlus;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final Button videoCallBtn;

  /**
   * Takes only views that bind has found, so no field is ever null.
   */
  private DialogUpgradeVideocallBinding(@NonNull LinearLayout rootView, @NonNull ImageView dismiss,
      @NonNull TextView gaveUp, @NonNull TextView infoText, @NonNull TextView remainText,
      @NonNull TextView title, @NonNull Button upgradePlus, @NonNull TextView upgradeText,
      @NonNull Button videoCallBtn) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.infoText = infoText;
    this.remainText = remainText;
    this.title = title;
    this.upgradePlus = upgradePlus;
    this.upgradeText = upgradeText;
    this.videoCallBtn = videoCallBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeVideocallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params; addView attaches
    // afterwards and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upgrade_videocall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeVideocallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; with both dismiss and videoCallBtn absent, the error names
    // dismiss.
    missingId: {
      id = R.id.dismiss;
      // findChildViewById searches below rootView only; a view with this id that is not an
      // ImageView fails this assignment with ClassCastException.
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.remainText;
      TextView remainText = ViewBindings.findChildViewById(rootView, id);
      if (remainText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upgradePlus;
      Button upgradePlus = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlus == null) {
        break missingId;
      }

      id = R.id.upgradeText;
      TextView upgradeText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeText == null) {
        break missingId;
      }

      id = R.id.videoCallBtn;
      Button videoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoCallBtn == null) {
        break missingId;
      }

      return new DialogUpgradeVideocallBinding((LinearLayout) rootView, dismiss, gaveUp, infoText,
          remainText, title, upgradePlus, upgradeText, videoCallBtn);
    }
    // id is the last one tried, so getResourceName yields the first absent view's name, such as
    // package:id/remainText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
