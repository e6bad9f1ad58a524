/*
 * Wraps the dialog_promotion layout in an object that holds its top LinearLayout and seven child
 * views as final fields, so callers reach them without looking each one up. Either inflate
 * overload builds the view tree and passes it to bind. bind finds every child by id and only then
 * calls the private constructor. bind can also wrap a tree that was inflated elsewhere. The fields
 * are set once, so an instance stays tied to the one tree it was built from.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogPromotionBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a root of any other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerSale;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final TextView firstTextID;

  @NonNull
  public final LottieAnimationView partyLottie;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView specialOffer;

  /**
   * Private so that every instance comes from bind, with all seven children already found and
   * non-null.
   */
  private DialogPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerSale, @NonNull Button firstButton,
      @NonNull TextView firstTextID, @NonNull LottieAnimationView partyLottie,
      @NonNull Button secondButton, @NonNull TextView secondText,
      @NonNull AppCompatTextView specialOffer) {
    this.rootView = rootView;
    this.containerSale = containerSale;
    this.firstButton = firstButton;
    this.firstTextID = firstTextID;
    this.partyLottie = partyLottie;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.specialOffer = specialOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the new tree gets no layout params from a parent
    // and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with a non-null parent it still builds layout
    // params from that parent, and addView below then applies them. attachToParent true needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in field order, so if several views are absent the error names the first of
    // them in this order.
    missingId: {
      id = R.id.container_sale;
      // findChildViewById searches below rootView, not rootView itself; a found view of another
      // class fails this assignment with ClassCastException instead of returning null.
      FrameLayout containerSale = ViewBindings.findChildViewById(rootView, id);
      if (containerSale == null) {
        break missingId;
      }

      id = R.id.firstButton;
      Button firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.firstTextID;
      TextView firstTextID = ViewBindings.findChildViewById(rootView, id);
      if (firstTextID == null) {
        break missingId;
      }

      id = R.id.partyLottie;
      LottieAnimationView partyLottie = ViewBindings.findChildViewById(rootView, id);
      if (partyLottie == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.special_offer;
      AppCompatTextView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      return new DialogPromotionBinding((LinearLayout) rootView, containerSale, firstButton,
          firstTextID, partyLottie, secondButton, secondText, specialOffer);
    }
    // Turns the last id tried into its full resource name, such as package:id/firstButton when
    // that button was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
