/*
 * Connects the eight view fields of a level row holder, four texts and four icons, to views looked
 * up by id in the row layout, and clears them again on unbind. Utils.findRequiredViewAsType throws
 * if an id is absent or of the wrong view type, so every id below must exist in the layout.
 */
package com.lorlalor.renretro.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class LevelsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LevelsAdapter.ViewHolder target;

  public LevelsAdapter$ViewHolder_ViewBinding(LevelsAdapter.ViewHolder target, View source) {
    this.target = target;

    // These four text views receive the level title and the talk-time, friend-limit and
    // double-time texts.
    target.callDurationText = Utils.findRequiredViewAsType(source, R.id.call_duration, "field 'callDurationText'", TextView.class);
    target.addFriendText = Utils.findRequiredViewAsType(source, R.id.addFriend, "field 'addFriendText'", TextView.class);
    target.doubleTimeText = Utils.findRequiredViewAsType(source, R.id.double_time, "field 'doubleTimeText'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.which_level, "field 'level'", TextView.class);
    // These four icons are the ones LevelsAdapter greys out for levels above the current one.
    target.people = Utils.findRequiredViewAsType(source, R.id.icon_people, "field 'people'", ImageView.class);
    target.doubleTime = Utils.findRequiredViewAsType(source, R.id.icon_double_time, "field 'doubleTime'", ImageView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.icon_phone, "field 'phone'", ImageView.class);
    target.medal = Utils.findRequiredViewAsType(source, R.id.medal, "field 'medal'", ImageView.class);
  }

  @Override
  public void unbind() {
    LevelsAdapter.ViewHolder target = this.target;
    // target is nulled just below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callDurationText = null;
    target.addFriendText = null;
    target.doubleTimeText = null;
    target.level = null;
    target.people = null;
    target.doubleTime = null;
    target.phone = null;
    target.medal = null;
  }
}
