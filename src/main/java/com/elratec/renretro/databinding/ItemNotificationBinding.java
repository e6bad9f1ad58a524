/*
 * Binds the item_notification layout to typed fields. bind looks up six views under the root by id
 * in a fixed order and stores the root itself, cast to RelativeLayout, as container. It throws
 * NullPointerException naming the first id it cannot find. The inflate overloads inflate the
 * layout detached, add the root to a parent if asked, and hand it to bind, so every instance
 * passes through that one check.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardcontainer;

  /**
   * Holds the same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView logoNotification;

  /**
   * findChildViewById returns a generic type that is taken as BIDTextView at this assignment, so a
   * layout that declares another view class under this id fails with ClassCastException, not with
   * a null.
   */
  @NonNull
  public final BIDTextView notificationBody;

  @NonNull
  public final AppCompatImageView plusBadge;

  @NonNull
  public final TextView remainDate;

  @NonNull
  public final BIDTextView titleNot;

  private ItemNotificationBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardcontainer,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView logoNotification,
      @NonNull BIDTextView notificationBody, @NonNull AppCompatImageView plusBadge,
      @NonNull TextView remainDate, @NonNull BIDTextView titleNot) {
    this.rootView = rootView;
    this.cardcontainer = cardcontainer;
    this.container = container;
    this.logoNotification = logoNotification;
    this.notificationBody = notificationBody;
    this.plusBadge = plusBadge;
    this.remainDate = remainDate;
    this.titleNot = titleNot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this item's root, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardcontainer;
      CardView cardcontainer = ViewBindings.findChildViewById(rootView, id);
      if (cardcontainer == null) {
        break missingId;
      }

      // The root view doubles as the container.
      RelativeLayout container = (RelativeLayout) rootView;

      // The RelativeLayout cast has already run by this point, so a root of another type fails
      // before logoNotification is searched for.
      id = R.id.logoNotification;
      AppCompatImageView logoNotification = ViewBindings.findChildViewById(rootView, id);
      if (logoNotification == null) {
        break missingId;
      }

      id = R.id.notification_body;
      BIDTextView notificationBody = ViewBindings.findChildViewById(rootView, id);
      if (notificationBody == null) {
        break missingId;
      }

      id = R.id.plus_badge;
      AppCompatImageView plusBadge = ViewBindings.findChildViewById(rootView, id);
      if (plusBadge == null) {
        break missingId;
      }

      id = R.id.remainDate;
      TextView remainDate = ViewBindings.findChildViewById(rootView, id);
      if (remainDate == null) {
        break missingId;
      }

      // Last required view; once it is found, every value passed to the constructor is non-null.
      id = R.id.titleNot;
      BIDTextView titleNot = ViewBindings.findChildViewById(rootView, id);
      if (titleNot == null) {
        break missingId;
      }

      return new ItemNotificationBinding((RelativeLayout) rootView, cardcontainer, container,
          logoNotification, notificationBody, plusBadge, remainDate, titleNot);
    }
    // Resolves the failing id with the root's resources; e.g. a layout lacking plus_badge yields a
    // message ending in id/plus_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
