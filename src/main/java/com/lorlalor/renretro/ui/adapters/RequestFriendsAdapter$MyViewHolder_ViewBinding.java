/*
 * Connects the four view fields of a friend request row holder, covering container, name, avatar
 * and biography, to views looked up by id in the row layout, and clears them again on unbind.
 * Utils.findRequiredViewAsType throws if any id is absent or has the wrong view type.
 */
package com.lorlalor.renretro.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;

public class RequestFriendsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RequestFriendsAdapter.MyViewHolder target;

  public RequestFriendsAdapter$MyViewHolder_ViewBinding(RequestFriendsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.friendName = Utils.findRequiredViewAsType(source, R.id.friends_name, "field 'friendName'", TextView.class);
    // The avatar is the custom BIDAvatar view, so the layout's icon_avatar element must be of that
    // type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.icon_avatar, "field 'avatar'", BIDAvatar.class);
    target.friendBio = Utils.findRequiredViewAsType(source, R.id.friends_bio, "field 'friendBio'", TextView.class);
  }

  @Override
  public void unbind() {
    RequestFriendsAdapter.MyViewHolder target = this.target;
    // target is nulled below, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.friendName = null;
    target.avatar = null;
    target.friendBio = null;
  }
}
