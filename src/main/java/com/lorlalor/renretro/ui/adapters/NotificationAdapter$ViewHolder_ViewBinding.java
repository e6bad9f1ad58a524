/*
 * Connects the six view fields of a notification row holder, covering title, body, age text, icon,
 * badge and clickable container, to views looked up by id in the row layout, and clears them again
 * on unbind. Utils.findRequiredViewAsType throws when an id is absent or names a view of another
 * type.
 */
package com.lorlalor.renretro.ui.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.titleNot, "field 'title'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The icon view, which the adapter either fills from a URL or clears.
    target.appCompatImageView = Utils.findRequiredViewAsType(source, R.id.logoNotification, "field 'appCompatImageView'", AppCompatImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.notification_body, "field 'body'", TextView.class);
    target.remainDate = Utils.findRequiredViewAsType(source, R.id.remainDate, "field 'remainDate'", TextView.class);
    // The badge is bound here but the adapter always sets it invisible.
    target.plusBadge = Utils.findRequiredViewAsType(source, R.id.plus_badge, "field 'plusBadge'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.container = null;
    target.appCompatImageView = null;
    target.body = null;
    target.remainDate = null;
    target.plusBadge = null;
  }
}
