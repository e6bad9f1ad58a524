/*
 * Binds the item_level_v2 layout to eight typed fields, using the same ids and view types as
 * ItemLevelBinding but with a FrameLayout root. Inflation creates the tree, attaches it to a
 * parent only on request, and then calls bind. bind finds each required child in field order and
 * fails fast with the first missing one's resource name. Code that moves between the two level
 * layouts can reuse the same field names, but getRoot returns a different root type.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class ItemLevelV2Binding implements ViewBinding {
  /**
   * The FrameLayout that forms the top of item_level_v2. getRoot returns this same instance each
   * time it is called.
   */
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Reachable only from bind, so every field it receives has already been checked for presence.
   */
  private ItemLevelV2Binding(@NonNull FrameLayout rootView, @NonNull TextView addFriend,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for LayoutParams only, and attachToRoot is false. The
    // optional addView below performs the actual attach.
    View root = inflater.inflate(R.layout.item_level_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id records the view being searched for, so the first failure exits the
    // block with id naming that view. If medal is missing, for example, the seventh check breaks
    // and the reported id is R.id.medal.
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
      TextView whichLevel = ViewBindings.findChildViewById(rootView, id);
      if (whichLevel == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout. A RelativeLayout root, as in item_level,
      // would throw ClassCastException here.
      return new ItemLevelV2Binding((FrameLayout) rootView, addFriend, callDuration, doubleTime,
          iconDoubleTime, iconPeople, iconPhone, medal, whichLevel);
    }
    // Resolves the remembered id to its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
