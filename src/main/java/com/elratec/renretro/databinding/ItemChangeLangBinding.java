/*
 * Binds one row of the item_change_lang layout: a checkbox, a country text view and a flag image
 * inside a RelativeLayout root. The tutorial field is not a child lookup but the root itself, so
 * tutorial and getRoot return the same object. inflate builds the row and bind resolves the three
 * children in order, throwing with the first missing id.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemChangeLangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkLangID;

  @NonNull
  public final AppCompatTextView country;

  @NonNull
  public final AppCompatImageView flag;

  /**
   * Set from the root view itself in bind, so it always equals rootView; changing it changes the
   * whole row.
   */
  @NonNull
  public final RelativeLayout tutorial;

  private ItemChangeLangBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkLangID,
      @NonNull AppCompatTextView country, @NonNull AppCompatImageView flag,
      @NonNull RelativeLayout tutorial) {
    this.rootView = rootView;
    this.checkLangID = checkLangID;
    this.country = country;
    this.flag = flag;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, while the caller's flag alone decides whether addView
    // runs below; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_change_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeLangBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkLangID;
      CheckBox checkLangID = ViewBindings.findChildViewById(rootView, id);
      if (checkLangID == null) {
        break missingId;
      }

      id = R.id.country;
      AppCompatTextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.flag;
      AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // No lookup happens for tutorial: the root is cast and reused, so only checkLangID, country
      // and flag can be reported missing, and a non-RelativeLayout root fails with
      // ClassCastException.
      RelativeLayout tutorial = (RelativeLayout) rootView;

      return new ItemChangeLangBinding((RelativeLayout) rootView, checkLangID, country, flag,
          tutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
