/*
 * Unbinder that assigns BIDIncomingtimer's two view fields from views found by id in a source
 * view, and later clears them. The one-argument constructor uses the target itself as the source.
 * unbind clears its target reference first, so a second call throws IllegalStateException.
 */
package com.lorlalor.renretro.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDIncomingtimer_ViewBinding implements Unbinder {
  private BIDIncomingtimer target;

  @UiThread
  public BIDIncomingtimer_ViewBinding(BIDIncomingtimer target) {
    this(target, target);
  }

  @UiThread
  public BIDIncomingtimer_ViewBinding(BIDIncomingtimer target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id under source and casts it. The description string names
    // the field in the error raised when the view is missing or has the wrong type.
    target.lytRoot = Utils.findRequiredViewAsType(source, com.elratec.renretro.R.id.lytRoot, "field 'lytRoot'", CardView.class);
    target.bidTimerView = Utils.findRequiredViewAsType(source, R.id.timeRemain, "field 'bidTimerView'", BIDTimerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDIncomingtimer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytRoot = null;
    target.bidTimerView = null;
  }
}
