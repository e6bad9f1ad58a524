/*
 * ButterKnife binding for the incoming-friend dialog that assigns its eight view fields from the
 * window's decor view. It binds no click handlers, because the dialog sets its own listeners in
 * the constructor after binding.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDInComingDialog_ViewBinding implements Unbinder {
  private BIDInComingDialog target;

  @UiThread
  public BIDInComingDialog_ViewBinding(BIDInComingDialog target) {
    // The decor view is the search root, so setContentView must run before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIDInComingDialog_ViewBinding(BIDInComingDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing or has the wrong type, so the
    // layout must contain all eight views.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.dialog_avatar, "field 'avatar'", BIDCircularImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.dialog_user_name, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.dialog_user_level, "field 'level'", TextView.class);
    target.limitedTime = Utils.findRequiredViewAsType(source, R.id.contact_s_limited_time, "field 'limitedTime'", TextView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.dialog_cancel, "field 'cancel'", Button.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.dialog_update, "field 'update'", BIDDialogButtonSubscription.class);
    target.premiumText = Utils.findRequiredViewAsType(source, R.id.dialog_body_text, "field 'premiumText'", TextView.class);
    target.addFriendWithGold = Utils.findRequiredViewAsType(source, com.elratec.renretro.R.id.addFriendWithGold, "field 'addFriendWithGold'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDInComingDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the dialog's fields are null, which is the case the null checks in
    // setPremium handle.
    target.avatar = null;
    target.userName = null;
    target.level = null;
    target.limitedTime = null;
    target.cancel = null;
    target.update = null;
    target.premiumText = null;
    target.addFriendWithGold = null;
  }
}
