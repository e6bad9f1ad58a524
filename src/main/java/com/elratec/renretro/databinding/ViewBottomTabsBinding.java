/*
 * Gives typed access to the views of the view_bottom_tabs layout, whose root is a RelativeLayout.
 * Both inflate overloads build the tree and pass its root to bind. bind resolves thirteen children
 * by ID, takes layoutRoot from the root itself, then calls the private constructor. An instance is
 * created only when every lookup succeeded, so all fifteen of its view references are non-null;
 * the first missing ID aborts bind with a NullPointerException naming it.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewBottomTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView bottomImageView;

  @NonNull
  public final View centerPlaceHolder;

  @NonNull
  public final ImageView imgTabNotifications;

  @NonNull
  public final ImageView imgTabProfile;

  @NonNull
  public final ImageView imgTabQuestions;

  @NonNull
  public final ImageView imgTabTopics;

  /**
   * Refers to the same object as rootView and getRoot(); bind fills it by casting the root, not by
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final View notificationNotify;

  @NonNull
  public final View notificationProfile;

  @NonNull
  public final RelativeLayout tabCall;

  @NonNull
  public final FrameLayout tabNotifications;

  @NonNull
  public final FrameLayout tabProfile;

  @NonNull
  public final FrameLayout tabQuestions;

  @NonNull
  public final FrameLayout tabTopics;

  private ViewBottomTabsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView bottomImageView, @NonNull View centerPlaceHolder,
      @NonNull ImageView imgTabNotifications, @NonNull ImageView imgTabProfile,
      @NonNull ImageView imgTabQuestions, @NonNull ImageView imgTabTopics,
      @NonNull RelativeLayout layoutRoot, @NonNull View notificationNotify,
      @NonNull View notificationProfile, @NonNull RelativeLayout tabCall,
      @NonNull FrameLayout tabNotifications, @NonNull FrameLayout tabProfile,
      @NonNull FrameLayout tabQuestions, @NonNull FrameLayout tabTopics) {
    this.rootView = rootView;
    this.bottomImageView = bottomImageView;
    this.centerPlaceHolder = centerPlaceHolder;
    this.imgTabNotifications = imgTabNotifications;
    this.imgTabProfile = imgTabProfile;
    this.imgTabQuestions = imgTabQuestions;
    this.imgTabTopics = imgTabTopics;
    this.layoutRoot = layoutRoot;
    this.notificationNotify = notificationNotify;
    this.notificationProfile = notificationProfile;
    this.tabCall = tabCall;
    this.tabNotifications = tabNotifications;
    this.tabProfile = tabProfile;
    this.tabQuestions = tabQuestions;
    this.tabTopics = tabTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens in addView
    // below, so it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bottom_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomTabsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its ID in id, so a break leaves id on the first view not found.
    // The lookups run in field order, so a layout lacking both tabCall and tabTopics reports
    // tabCall.
    missingId: {
      id = R.id.bottomImageView;
      AppCompatImageView bottomImageView = rootView.findViewById(id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = R.id.centerPlaceHolder;
      // Assigned to plain View, so any widget class with this ID is accepted. The typed lookups,
      // such as the ImageView ones, throw ClassCastException if the found view has an incompatible
      // class.
      View centerPlaceHolder = rootView.findViewById(id);
      if (centerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.imgTabNotifications;
      ImageView imgTabNotifications = rootView.findViewById(id);
      if (imgTabNotifications == null) {
        break missingId;
      }

      id = R.id.imgTabProfile;
      ImageView imgTabProfile = rootView.findViewById(id);
      if (imgTabProfile == null) {
        break missingId;
      }

      id = R.id.imgTabQuestions;
      ImageView imgTabQuestions = rootView.findViewById(id);
      if (imgTabQuestions == null) {
        break missingId;
      }

      id = R.id.imgTabTopics;
      ImageView imgTabTopics = rootView.findViewById(id);
      if (imgTabTopics == null) {
        break missingId;
      }

      // The root itself serves as layoutRoot, so it needs no lookup or null check. This cast
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.notificationNotify;
      View notificationNotify = rootView.findViewById(id);
      if (notificationNotify == null) {
        break missingId;
      }

      id = R.id.notificationProfile;
      View notificationProfile = rootView.findViewById(id);
      if (notificationProfile == null) {
        break missingId;
      }

      id = R.id.tabCall;
      RelativeLayout tabCall = rootView.findViewById(id);
      if (tabCall == null) {
        break missingId;
      }

      id = R.id.tabNotifications;
      FrameLayout tabNotifications = rootView.findViewById(id);
      if (tabNotifications == null) {
        break missingId;
      }

      id = R.id.tabProfile;
      FrameLayout tabProfile = rootView.findViewById(id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tabQuestions;
      FrameLayout tabQuestions = rootView.findViewById(id);
      if (tabQuestions == null) {
        break missingId;
      }

      id = R.id.tabTopics;
      FrameLayout tabTopics = rootView.findViewById(id);
      if (tabTopics == null) {
        break missingId;
      }

      return new ViewBottomTabsBinding((RelativeLayout) rootView, bottomImageView,
          centerPlaceHolder, imgTabNotifications, imgTabProfile, imgTabQuestions, imgTabTopics,
          layoutRoot, notificationNotify, notificationProfile, tabCall, tabNotifications,
          tabProfile, tabQuestions, tabTopics);
    }
    // Reached only through a break; getResourceName converts the numeric ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
