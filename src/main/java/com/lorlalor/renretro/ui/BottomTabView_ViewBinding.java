/*
 * Fills BottomTabView's annotated view fields by id and can later clear them. The two-argument
 * constructor looks up each view under the given root and assigns it. unbind drops the target and
 * nulls every field, after which a second unbind fails.
 */
package com.lorlalor.renretro.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlalor.renretro.R;

public class BottomTabView_ViewBinding implements Unbinder {
  private BottomTabView target;

  public BottomTabView_ViewBinding(BottomTabView target) {
    // Uses the view itself as the lookup root, which suits a custom view that inflated its
    // children into itself.
    this(target, target);
  }

  public BottomTabView_ViewBinding(BottomTabView target, View source) {
    this.target = target;

    // Each findRequired call throws an exception naming the field if the id is absent under
    // source, or, for the AsType calls, if the view is not of the stated class.
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'layoutRoot'", RelativeLayout.class);
    target.centerPlaceHolder = Utils.findRequiredView(source, R.id.centerPlaceHolder, "field 'centerPlaceHolder'");
    target.imgTabQuestions = Utils.findRequiredViewAsType(source, R.id.imgTabQuestions, "field 'imgTabQuestions'", ImageView.class);
    target.tabQuestions = Utils.findRequiredViewAsType(source, R.id.tabQuestions, "field 'tabQuestions'", FrameLayout.class);
    target.imgTabTopics = Utils.findRequiredViewAsType(source, R.id.imgTabTopics, "field 'imgTabTopics'", ImageView.class);
    target.tabTopics = Utils.findRequiredViewAsType(source, R.id.tabTopics, "field 'tabTopics'", FrameLayout.class);
    target.imgTabNotifications = Utils.findRequiredViewAsType(source, R.id.imgTabNotifications, "field 'imgTabNotifications'", ImageView.class);
    target.tabNotifications = Utils.findRequiredViewAsType(source, R.id.tabNotifications, "field 'tabNotifications'", FrameLayout.class);
    target.imgTabProfile = Utils.findRequiredViewAsType(source, R.id.imgTabProfile, "field 'imgTabProfile'", ImageView.class);
    target.tabProfile = Utils.findRequiredViewAsType(source, R.id.tabProfile, "field 'tabProfile'", FrameLayout.class);
    target.notificationProfile = Utils.findRequiredView(source, R.id.notificationProfile, "field 'notificationProfile'");
    // The id notificationNotify is bound to the field notificationsNotify, and the message quotes
    // the field name.
    target.notificationsNotify = Utils.findRequiredView(source, R.id.notificationNotify, "field 'notificationsNotify'");
    target.tabCall = Utils.findRequiredView(source, R.id.tabCall, "field 'tabCall'");
    target.tabCallImage = Utils.findRequiredViewAsType(source, R.id.bottomImageView, "field 'tabCallImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    BottomTabView target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw rather than run
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.centerPlaceHolder = null;
    target.imgTabQuestions = null;
    target.tabQuestions = null;
    target.imgTabTopics = null;
    target.tabTopics = null;
    target.imgTabNotifications = null;
    target.tabNotifications = null;
    target.imgTabProfile = null;
    target.tabProfile = null;
    target.notificationProfile = null;
    target.notificationsNotify = null;
    target.tabCall = null;
    target.tabCallImage = null;
  }
}
