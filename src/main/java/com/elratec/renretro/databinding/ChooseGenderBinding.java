/*
 * Binds the choose_gender layout under a LinearLayout root: cancel and OK buttons, a text view,
 * and three numbered rows, each with a CheckBox, a LinearLayout and a TextView. The inflate
 * overloads inflate the layout and pass it to bind, and bind can also be given a view that was
 * inflated elsewhere. bind looks up all twelve children in a fixed order and either builds the
 * binding or throws on the first one it cannot find. Nothing in the class ties the three
 * checkboxes together; the fields only hold references.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ChooseGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelID;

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
  public final Button okButtonID;

  @NonNull
  public final TextView textBox1;

  @NonNull
  public final TextView textBox2;

  @NonNull
  public final TextView textBox3;

  @NonNull
  public final TextView textInputID;

  /**
   * Receives the twelve children in the same order bind looks them up. Arguments are matched by
   * position, and textBox1 to textBox3 and textInputID share the TextView type. Reordering these
   * parameters without reordering the call in bind would therefore still compile but assign views
   * to the wrong fields.
   */
  private ChooseGenderBinding(@NonNull LinearLayout rootView, @NonNull Button cancelID,
      @NonNull CheckBox genderBox1, @NonNull CheckBox genderBox2, @NonNull CheckBox genderBox3,
      @NonNull LinearLayout genderLayout1, @NonNull LinearLayout genderLayout2,
      @NonNull LinearLayout genderLayout3, @NonNull Button okButtonID, @NonNull TextView textBox1,
      @NonNull TextView textBox2, @NonNull TextView textBox3, @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.cancelID = cancelID;
    this.genderBox1 = genderBox1;
    this.genderBox2 = genderBox2;
    this.genderBox3 = genderBox3;
    this.genderLayout1 = genderLayout1;
    this.genderLayout2 = genderLayout2;
    this.genderLayout3 = genderLayout3;
    this.okButtonID = okButtonID;
    this.textBox1 = textBox1;
    this.textBox2 = textBox2;
    this.textBox3 = textBox3;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root. Attaching is
    // left to the addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.choose_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGenderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order, and a break leaves the labelled block with id set to the failing
    // lookup. A layout lacking both genderBox2 and textBox3 therefore reports genderBox2.
    missingId: {
      id = R.id.cancelID;
      Button cancelID = ViewBindings.findChildViewById(rootView, id);
      if (cancelID == null) {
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

      id = R.id.okButtonID;
      Button okButtonID = ViewBindings.findChildViewById(rootView, id);
      if (okButtonID == null) {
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

      id = R.id.textInputID;
      TextView textInputID = ViewBindings.findChildViewById(rootView, id);
      if (textInputID == null) {
        break missingId;
      }

      // The cast assumes the root of choose_gender is a LinearLayout; any other root type throws
      // ClassCastException here after all lookups have passed.
      return new ChooseGenderBinding((LinearLayout) rootView, cancelID, genderBox1, genderBox2,
          genderBox3, genderLayout1, genderLayout2, genderLayout3, okButtonID, textBox1, textBox2,
          textBox3, textInputID);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
