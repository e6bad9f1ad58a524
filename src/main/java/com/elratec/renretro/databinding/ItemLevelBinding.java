/*
 * Binds the item_level layout, whose root is a RelativeLayout, to eight typed fields: four text
 * views and four images. The inflate methods create the view tree from the resource and may attach
 * it to a parent, and both end in bind. bind searches the root for each id in turn, stops at the
 * first missing view, and throws with that view's resource name. When every lookup succeeds, it
 * builds the binding through the private constructor.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemLevelBinding implements ViewBinding {
  /**
   * The inflated RelativeLayout root, returned by getRoot. Only bind sets it, together with the
   * eight child fields, none of which can be null.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addFriend;

  @NonNull
  public final TextView callDuration;

  @NonNull
  public final TextView doubleTime;

  @NonNull
  public final ImageView iconDoubleTime;

  @NonNull
  public final ImageView iconPeople;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final TextView whichLevel;

  private ItemLevelBinding(@NonNull RelativeLayout rootView, @NonNull TextView addFriend,
      @NonNull TextView callDuration, @NonNull TextView doubleTime,
      @NonNull ImageView iconDoubleTime, @NonNull ImageView iconPeople,
      @NonNull ImageView iconPhone, @NonNull ImageView medal, @NonNull TextView whichLevel) {
    this.rootView = rootView;
    this.addFriend = addFriend;
    this.callDuration = callDuration;
    this.doubleTime = doubleTime;
    this.iconDoubleTime = iconDoubleTime;
    this.iconPeople = iconPeople;
    this.iconPhone = iconPhone;
    this.medal = medal;
    this.whichLevel = whichLevel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against a container and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to create matching LayoutParams, and attachToRoot stays
    // false. The root joins the parent only through the addView call below, when requested.
    View root = inflater.inflate(R.layout.item_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order, and id is updated before each one. When a view is absent, the
    // break therefore leaves id pointing at that view. For example, if the first three children
    // exist but icon_double_time does not, the block exits at the fourth check and the error names
    // R.id.icon_double_time.
    missingId: {
      id = R.id.addFriend;
      TextView addFriend = ViewBindings.findChildViewById(rootView, id);
      if (addFriend == null) {
        break missingId;
      }

      id = R.id.call_duration;
      TextView callDuration = ViewBindings.findChildViewById(rootView, id);
      if (callDuration == null) {
        break missingId;
      }

      id = R.id.double_time;
      TextView doubleTime = ViewBindings.findChildViewById(rootView, id);
      if (doubleTime == null) {
        break missingId;
      }

      id = R.id.icon_double_time;
      ImageView iconDoubleTime = ViewBindings.findChildViewById(rootView, id);
      if (iconDoubleTime == null) {
        break missingId;
      }

      id = R.id.icon_people;
      ImageView iconPeople = ViewBindings.findChildViewById(rootView, id);
      if (iconPeople == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = ViewBindings.findChildViewById(rootView, id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.which_level;
      // As with the other lookups, the generic result is cast to the variable's type. A view of
      // another class under which_level throws ClassCastException here.
      TextView whichLevel = ViewBindings.findChildViewById(rootView, id);
      if (whichLevel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. It is reached only after all
      // eight children have been found.
      return new ItemLevelBinding((RelativeLayout) rootView, addFriend, callDuration, doubleTime,
          iconDoubleTime, iconPeople, iconPhone, medal, whichLevel);
    }
    // Converts the numeric id left in id into its resource name for the exception text. The caller
    // receives an exception instead of a null or partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
