/*
 * Connects the four view fields of a language row holder to views looked up by id in the row
 * layout, and disconnects them again. Utils.findRequiredViewAsType throws if a view with the given
 * id is absent or is not of the requested type, so construction fails on a layout that lacks any
 * of the four ids.
 */
package com.lorlalor.renretro.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.ui.BIDCircularImageView;

public class LanguageAdapter$MyChangeLangViewHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.MyChangeLangViewHolder target;

  public LanguageAdapter$MyChangeLangViewHolder_ViewBinding(LanguageAdapter.MyChangeLangViewHolder target,
      View source) {
    this.target = target;

    target.flag = Utils.findRequiredViewAsType(source, R.id.flag, "field 'flag'", AppCompatImageView.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextView.class);
    target.checkMark = Utils.findRequiredViewAsType(source, R.id.check_mark, "field 'checkMark'", BIDCircularImageView.class);
    // The container field takes the view whose id is tutorial, so the row layout must give its
    // clickable root that id.
    target.container = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LanguageAdapter.MyChangeLangViewHolder target = this.target;
    // target is cleared below, so a second unbind call lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flag = null;
    target.country = null;
    target.checkMark = null;
    target.container = null;
  }
}
