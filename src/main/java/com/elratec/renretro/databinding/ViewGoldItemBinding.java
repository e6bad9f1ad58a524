/*
 * Binds the gold item layout. inflate builds R.layout.view_gold_item, and bind finds six child
 * views by id in a fixed order. It stops at the first missing one with a NullPointerException that
 * names it. The root must be a RelativeLayout, and it is kept as the value returned by getRoot().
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewGoldItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout containerSale;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final TextView goldPrice;

  /**
   * Typed as AppCompatTextView, so the view carrying this id must be that class or a subclass or
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView promotionCount;

  /**
   * A LinearLayout found by its own id, separate from titleText, which is looked up independently
   * as a TextView.
   */
  @NonNull
  public final LinearLayout title;

  @NonNull
  public final TextView titleText;

  /**
   * Private and only called from bind after every lookup succeeded; the three TextView-typed
   * parameters are positional, so swapping them would misassign views silently.
   */
  private ViewGoldItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout containerSale, @NonNull TextView goldAmount,
      @NonNull TextView goldPrice, @NonNull AppCompatTextView promotionCount,
      @NonNull LinearLayout title, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerSale = containerSale;
    this.goldAmount = goldAmount;
    this.goldPrice = goldPrice;
    this.promotionCount = promotionCount;
    this.title = title;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root itself; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_gold_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows any attaching, so a missing view throws while the root may already be in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ViewGoldItemBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is updated before each lookup; when one returns null, the break keeps that id, so the
    // error names exactly the first view not found.
    missingId: {
      id = R.id.containerSale;
      FrameLayout containerSale = rootView.findViewById(id);
      if (containerSale == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      TextView goldAmount = rootView.findViewById(id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.goldPrice;
      TextView goldPrice = rootView.findViewById(id);
      if (goldPrice == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_prinerel.R.id.tag_transition_group;
      AppCompatTextView promotionCount = rootView.findViewById(id);
      if (promotionCount == null) {
        break missingId;
      }

      id = prinerel.sdk.R.id.title;
      LinearLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_criteo.R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only here, after all lookups, and throws
      // ClassCastException for any other root class.
      return new ViewGoldItemBinding((RelativeLayout) rootView, containerSale, goldAmount, goldPrice,
          promotionCount, title, titleText);
    }
    // Turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
