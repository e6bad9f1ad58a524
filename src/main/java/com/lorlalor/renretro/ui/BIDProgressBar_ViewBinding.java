/*
 * Unbinder for BIDProgressBar that assigns its two labels and the progress view from views found
 * by id in a source view, and clears all three on unbind. The single-argument constructor searches
 * the target itself. unbind drops the target reference before clearing the fields, so calling it
 * twice throws IllegalStateException.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDProgressBar_ViewBinding implements Unbinder {
  private BIDProgressBar target;

  @UiThread
  public BIDProgressBar_ViewBinding(BIDProgressBar target) {
    this(target, target);
  }

  @UiThread
  public BIDProgressBar_ViewBinding(BIDProgressBar target, View source) {
    this.target = target;

    target.textUserProgress = Utils.findRequiredViewAsType(source, R.id.txUserProgress, "field 'textUserProgress'", TextView.class);
    target.textUserLevel = Utils.findRequiredViewAsType(source, R.id.txUserLevel, "field 'textUserLevel'", TextView.class);
    // The bar is looked up and cast to BIDProgressView. A missing view or one of a different type
    // raises an error that names bidProgressView.
    target.bidProgressView = Utils.findRequiredViewAsType(source, R.id.viewProgress, "field 'bidProgressView'", BIDProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDProgressBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserProgress = null;
    target.textUserLevel = null;
    target.bidProgressView = null;
  }
}
