/*
 * Unbinder that assigns BIDSpeakerView's button container and speaker image from views found by id
 * in a source view, then nulls both on unbind. The one-argument constructor uses the view itself
 * as the source. unbind throws IllegalStateException on a second call because it clears the target
 * first.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BIDSpeakerView_ViewBinding implements Unbinder {
  private BIDSpeakerView target;

  @UiThread
  public BIDSpeakerView_ViewBinding(BIDSpeakerView target) {
    this(target, target);
  }

  @UiThread
  public BIDSpeakerView_ViewBinding(BIDSpeakerView target, View source) {
    this.target = target;

    // The container is cast to RelativeLayout and the image to AppCompatImageView. A missing id or
    // a view of another type raises an error naming the field.
    target.btnContainer = Utils.findRequiredViewAsType(source, R.id.btnSpeaker, "field 'btnContainer'", RelativeLayout.class);
    target.speakerImageView = Utils.findRequiredViewAsType(source, R.id.btnImgSpeaker, "field 'speakerImageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIDSpeakerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnContainer = null;
    target.speakerImageView = null;
  }
}
