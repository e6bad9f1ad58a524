/*
 * Unbinder that fills BIDMainChannelView's card and text fields from views found by id in a source
 * view, and nulls them on unbind. With one argument the target is also the source. A second unbind
 * call throws IllegalStateException because the target reference is cleared first.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDMainChannelView_ViewBinding implements Unbinder {
  private BIDMainChannelView target;

  @UiThread
  public BIDMainChannelView_ViewBinding(BIDMainChannelView target) {
    this(target, target);
  }

  @UiThread
  public BIDMainChannelView_ViewBinding(BIDMainChannelView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.channelCardView = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channelCardView'", CardView.class);
    target.channelText = Utils.findRequiredViewAsType(source, R.id.channelText, "field 'channelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDMainChannelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.channelCardView = null;
    target.channelText = null;
  }
}
