/*
 * Fills the fragment's five view fields by finding each id in the given root view and checking
 * that it has the expected widget type, and sets them back to null on unbind. The target reference
 * is cleared at the same time, so unbind works once per binding.
 */
package com.lorlalor.renretro.fragment.renewpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elratec.renretro.R;

public class RenewPasswordFragment_ViewBinding implements Unbinder {
  private RenewPasswordFragment target;

  @UiThread
  public RenewPasswordFragment_ViewBinding(RenewPasswordFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view or one of the wrong type raises an error that
    // names the field.
    target.lytRoot = Utils.findRequiredViewAsType(source, R.id.lytRoot, "field 'lytRoot'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.save = Utils.findRequiredViewAsType(source, com.lorlalor.renretro.R.id.save, "field 'save'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, com.lorlalor.renretro.R.id.password, "field 'password'", EditText.class);
    target.verify = Utils.findRequiredViewAsType(source, com.lorlalor.renretro.R.id.verify_password, "field 'verify'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewPasswordFragment target = this.target;
    // A second unbind finds target already null and throws. Clearing target before the fields lets
    // this binding drop its hold on the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytRoot = null;
    target.toolbar = null;
    target.save = null;
    target.password = null;
    target.verify = null;
  }
}
