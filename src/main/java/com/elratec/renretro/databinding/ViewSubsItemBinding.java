/*
 * Inflates or wraps the view_subs_item layout and holds typed references to twelve views besides
 * the RelativeLayout root. Both inflate overloads lead to bind, which looks up each required child
 * by id in field order and stops at the first absent one with an exception naming it. The field
 * containerSubsItem is not looked up but is the root itself, so it and getRoot return the same
 * object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewSubsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class under border_for_full_price satisfies the lookup.
   */
  @NonNull
  public final View borderForFullPrice;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout containerSale;

  /**
   * Same instance as rootView; see bind.
   */
  @NonNull
  public final RelativeLayout containerSubsItem;

  @NonNull
  public final AppCompatTextView fullPrice;

  @NonNull
  public final AppCompatTextView interval;

  @NonNull
  public final AppCompatTextView month;

  @NonNull
  public final AppCompatTextView priceAndDesc;

  @NonNull
  public final AppCompatTextView promotionCount;

  @NonNull
  public final AppCompatImageView promotionImage;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven looked-up
   * children are found.
   */
  private ViewSubsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View borderForFullPrice, @NonNull CardView cardView,
      @NonNull FrameLayout containerSale, @NonNull RelativeLayout containerSubsItem,
      @NonNull AppCompatTextView fullPrice, @NonNull AppCompatTextView interval,
      @NonNull AppCompatTextView month, @NonNull AppCompatTextView priceAndDesc,
      @NonNull AppCompatTextView promotionCount, @NonNull AppCompatImageView promotionImage,
      @NonNull LinearLayout title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.borderForFullPrice = borderForFullPrice;
    this.cardView = cardView;
    this.containerSale = containerSale;
    this.containerSubsItem = containerSubsItem;
    this.fullPrice = fullPrice;
    this.interval = interval;
    this.month = month;
    this.priceAndDesc = priceAndDesc;
    this.promotionCount = promotionCount;
    this.promotionImage = promotionImage;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root rather than parent. Parent, when given,
    // still provides the root's layout params, and the addView below does the attaching and needs
    // parent non-null.
    View root = inflater.inflate(R.layout.view_subs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubsItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    missingId: {
      id = R.id.border_for_full_price;
      View borderForFullPrice = rootView.findViewById(id);
      if (borderForFullPrice == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container_sale;
      FrameLayout containerSale = rootView.findViewById(id);
      if (containerSale == null) {
        break missingId;
      }

      // No lookup and no null check: the root doubles as this container, and the cast throws
      // ClassCastException if the layout root is not a RelativeLayout, before the later lookups
      // run.
      RelativeLayout containerSubsItem = (RelativeLayout) rootView;

      id = R.id.full_price;
      AppCompatTextView fullPrice = rootView.findViewById(id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.interval;
      AppCompatTextView interval = rootView.findViewById(id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.month;
      AppCompatTextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.price_and_desc;
      AppCompatTextView priceAndDesc = rootView.findViewById(id);
      if (priceAndDesc == null) {
        break missingId;
      }

      id = R.id.promotion_count;
      AppCompatTextView promotionCount = rootView.findViewById(id);
      if (promotionCount == null) {
        break missingId;
      }

      id = R.id.promotion_image;
      AppCompatImageView promotionImage = rootView.findViewById(id);
      if (promotionImage == null) {
        break missingId;
      }

      // title is typed LinearLayout while titleText is the TextView; a view of another class under
      // either id fails with ClassCastException.
      id = R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewSubsItemBinding((RelativeLayout) rootView, borderForFullPrice, cardView,
          containerSale, containerSubsItem, fullPrice, interval, month, priceAndDesc, promotionCount,
          promotionImage, title, titleText);
    }
    // Reached only by break, with id holding the failing lookup's id. For example, a missing
    // promotion_count after seven successful lookups yields a message ending in its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
