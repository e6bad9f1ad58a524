/*
 * ButterKnife binding that fills the dialog's two view fields and wires its okay and dismiss views
 * to addFriend and dissmis. ButterKnife.bind(dialog) creates it, and unbind reverses each step.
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

public class BIDFriendAddRequestDialog_ViewBinding implements Unbinder {
  private BIDFriendAddRequestDialog target;

  private View okeyView;

  private View dissmisView;

  @UiThread
  public BIDFriendAddRequestDialog_ViewBinding(BIDFriendAddRequestDialog target) {
    // Searches from the window's decor view, so the dialog must already have called setContentView
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BIDFriendAddRequestDialog_ViewBinding(final BIDFriendAddRequestDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", BIDAvatar.class);
    target.username = Utils.findRequiredViewAsType(source, com.elratec.renretro.R.id.user_text, "field 'username'", TextView.class);
    view = Utils.findRequiredView(source, com.elratec.renretro.R.id.okey, "method 'addFriend'");
    okeyView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs addFriend once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addFriend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dissmis, "method 'dissmis'");
    dissmisView = view;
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
    BIDFriendAddRequestDialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.username = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the dialog.
    okeyView.setOnClickListener(null);
    okeyView = null;
    dissmisView.setOnClickListener(null);
    dissmisView = null;
  }
}
