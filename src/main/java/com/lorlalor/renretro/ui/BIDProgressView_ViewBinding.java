/*
 * Unbinder that gives BIDProgressView its thumb view, found by id in a source view, and clears it
 * on unbind. The one-argument form searches the target itself, and a second unbind throws
 * IllegalStateException.
 */
package com.lorlalor.renretro.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDProgressView_ViewBinding implements Unbinder {
  private BIDProgressView target;

  @UiThread
  public BIDProgressView_ViewBinding(BIDProgressView target) {
    this(target, target);
  }

  @UiThread
  public BIDProgressView_ViewBinding(BIDProgressView target, View source) {
    this.target = target;

    // This uses plain findRequiredView with no cast, because the field is typed as View.
    target.viewProgressThumb = Utils.findRequiredView(source, R.id.viewProgressThumb, "field 'viewProgressThumb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDProgressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewProgressThumb = null;
  }
}
