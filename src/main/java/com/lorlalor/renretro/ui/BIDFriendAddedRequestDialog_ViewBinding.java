/*
 * Binding that ButterKnife.bind creates for the friend-added dialog. It assigns the avatar, name,
 * title and positive button fields from the decor view and routes okay and cancel clicks to the
 * dialog; unbind clears both and may run only once.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;

public class BIDFriendAddedRequestDialog_ViewBinding implements Unbinder {
  private BIDFriendAddedRequestDialog target;

  private View okeyView;

  private View cancelView;

  @UiThread
  public BIDFriendAddedRequestDialog_ViewBinding(BIDFriendAddedRequestDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIDFriendAddedRequestDialog_ViewBinding(final BIDFriendAddedRequestDialog target,
      View source) {
    this.target = target;

    View view;
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userImage'", BIDAvatar.class);
    target.username = Utils.findRequiredViewAsType(source, com.elratec.renretro.R.id.user_name, "field 'username'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, prinerel.sdk.R.id.title, "field 'title'", TextView.class);
    // The okay view backs both a field and a click handler, so it is looked up once and then cast
    // with castView, which throws if it is not an AppCompatButton.
    view = Utils.findRequiredView(source, com.elratec.renretro.R.id.okey, "field 'positiveButton' and method 'addFriend'");
    target.positiveButton = Utils.castView(view, com.elratec.renretro.R.id.okey, "field 'positiveButton'", AppCompatButton.class);
    okeyView = view;
    // Debounced so a rapid double tap triggers addFriend only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend(p0);
      }
    });
    // Cancel has no field on the dialog; the reference is kept in cancelView only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, com.elratec.renretro.R.id.cancel, "method 'dissmis'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmis(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDFriendAddedRequestDialog target = this.target;
    // Guards against a double unbind, which would otherwise touch views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.username = null;
    target.title = null;
    target.positiveButton = null;

    // Removes each listener before dropping the view, so the view no longer holds the dialog.
    okeyView.setOnClickListener(null);
    okeyView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
