/*
 * ButterKnife binding for the already-friends dialog that assigns avatar, nickname and limits from
 * the decor view and routes dialog_okay clicks to okay. unbind undoes both steps.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;

public class BIDIncomingAddedFriendDialog_ViewBinding implements Unbinder {
  private BIDIncomingAddedFriendDialog target;

  private View okayView;

  @UiThread
  public BIDIncomingAddedFriendDialog_ViewBinding(BIDIncomingAddedFriendDialog target) {
    // The decor view is the search root, so the dialog's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIDIncomingAddedFriendDialog_ViewBinding(final BIDIncomingAddedFriendDialog target,
      View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.dialog_avatar, "field 'avatar'", BIDAvatar.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.dialog_name, "field 'nickname'", TextView.class);
    target.limits = Utils.findRequiredViewAsType(source, R.id.dialog_limits, "field 'limits'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_okay, "method 'okay'");
    okayView = view;
    // The debouncing listener ignores a second tap until the first has been handled, so okay runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDIncomingAddedFriendDialog target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.limits = null;

    // The click listener is removed before the reference is dropped, so the view no longer holds
    // the dialog.
    okayView.setOnClickListener(null);
    okayView = null;
  }
}
