/*
 * Binds the change_gender_dialog layout, a LinearLayout root holding an action button, a dismiss
 * image, two text views and three parallel groups of a CheckBox, a LinearLayout and a TextView
 * numbered 1 to 3. The inflate overloads inflate the layout and forward its root to bind, which
 * resolves all thirteen children by id in field order. A binding is constructed only when every
 * lookup succeeds, so each public field is non-null; otherwise bind throws naming the first
 * missing id. No state is shared beyond the final fields set once in the private constructor.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ChangeGenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  /**
   * Each of the three CheckBox fields is a separate view; this binding sets up no grouping or
   * exclusive selection among them.
   */
  @NonNull
  public final CheckBox genderBox1;

  @NonNull
  public final CheckBox genderBox2;

  @NonNull
  public final CheckBox genderBox3;

  @NonNull
  public final LinearLayout genderLayout1;

  @NonNull
  public final LinearLayout genderLayout2;

  @NonNull
  public final LinearLayout genderLayout3;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView textBox1;

  @NonNull
  public final TextView textBox2;

  @NonNull
  public final TextView textBox3;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private ChangeGenderDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull CheckBox genderBox1,
      @NonNull CheckBox genderBox2, @NonNull CheckBox genderBox3,
      @NonNull LinearLayout genderLayout1, @NonNull LinearLayout genderLayout2,
      @NonNull LinearLayout genderLayout3, @NonNull TextView message, @NonNull TextView textBox1,
      @NonNull TextView textBox2, @NonNull TextView textBox3) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.genderBox1 = genderBox1;
    this.genderBox2 = genderBox2;
    this.genderBox3 = genderBox3;
    this.genderLayout1 = genderLayout1;
    this.genderLayout2 = genderLayout2;
    this.genderLayout3 = genderLayout3;
    this.message = message;
    this.textBox1 = textBox1;
    this.textBox2 = textBox2;
    this.textBox3 = textBox3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeGenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeGenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns this layout's root, which bind casts to
    // LinearLayout; attachment is left to addView, which needs parent non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.change_gender_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeGenderDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so a break carries the failed id out of the block; with
    // thirteen lookups the first absent one wins, e.g. a layout without genderLayout2 reports
    // genderLayout2 even if textBox3 is also missing.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.genderBox1;
      CheckBox genderBox1 = ViewBindings.findChildViewById(rootView, id);
      if (genderBox1 == null) {
        break missingId;
      }

      id = R.id.genderBox2;
      CheckBox genderBox2 = ViewBindings.findChildViewById(rootView, id);
      if (genderBox2 == null) {
        break missingId;
      }

      id = R.id.genderBox3;
      CheckBox genderBox3 = ViewBindings.findChildViewById(rootView, id);
      if (genderBox3 == null) {
        break missingId;
      }

      id = R.id.genderLayout1;
      LinearLayout genderLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout1 == null) {
        break missingId;
      }

      id = R.id.genderLayout2;
      LinearLayout genderLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout2 == null) {
        break missingId;
      }

      id = R.id.genderLayout3;
      LinearLayout genderLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout3 == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.textBox1;
      TextView textBox1 = ViewBindings.findChildViewById(rootView, id);
      if (textBox1 == null) {
        break missingId;
      }

      id = R.id.textBox2;
      TextView textBox2 = ViewBindings.findChildViewById(rootView, id);
      if (textBox2 == null) {
        break missingId;
      }

      id = R.id.textBox3;
      TextView textBox3 = ViewBindings.findChildViewById(rootView, id);
      if (textBox3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups pass, so a missing child is
      // reported before any wrong root type would be.
      return new ChangeGenderDialogBinding((LinearLayout) rootView, action, dismiss, gaveUp,
          genderBox1, genderBox2, genderBox3, genderLayout1, genderLayout2, genderLayout3, message,
          textBox1, textBox2, textBox3);
    }
    // getResourceName yields the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
