/*
 * Binds the flag_menu_item layout, exposing its LinearLayout root, two LinearLayout items and two
 * text views as final fields. The inflate overloads inflate and optionally attach the tree, then
 * call bind, which looks up the four children in order. bind throws on the first missing child,
 * otherwise it constructs the binding.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class FlagMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two item containers are bound separately from their texts, so a caller can reach both the
   * whole item and its label.
   */
  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final TextView itemText1;

  @NonNull
  public final TextView itemText2;

  @NonNull
  public final LinearLayout secondItem;

  private FlagMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstItem,
      @NonNull TextView itemText1, @NonNull TextView itemText2,
      @NonNull LinearLayout secondItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.itemText1 = itemText1;
    this.itemText2 = itemText2;
    this.secondItem = secondItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually below; it throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.flag_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Lookup order is firstItem, itemText1, itemText2, secondItem. With itemText1 and secondItem
    // both missing, the message names itemText1.
    missingId: {
      id = R.id.firstItem;
      LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.itemText1;
      TextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.itemText2;
      TextView itemText2 = ViewBindings.findChildViewById(rootView, id);
      if (itemText2 == null) {
        break missingId;
      }

      id = R.id.secondItem;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FlagMenuItemBinding((LinearLayout) rootView, firstItem, itemText1, itemText2,
          secondItem);
    }
    // id is the one set before the failed lookup; getResourceName renders it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
