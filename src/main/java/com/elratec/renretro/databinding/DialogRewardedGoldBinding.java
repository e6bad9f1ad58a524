/*
 * Binds the dialog_rewarded_gold layout: a LinearLayout root with a coin animation, a frame
 * container, two AppCompatButtons, a divider view and two text views, each held in a final field.
 * inflate creates the tree and calls bind, and bind resolves all seven children by id before
 * calling the private constructor. If any child is not found, bind throws instead of returning a
 * partly filled object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogRewardedGoldBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a LinearLayout or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationCoinView;

  @NonNull
  public final FrameLayout containerSale;

  @NonNull
  public final AppCompatButton getClaim;

  /**
   * Declared as plain View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton lose;

  @NonNull
  public final AppCompatTextView specialOffer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, with all seven children non-null.
   */
  private DialogRewardedGoldBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationCoinView, @NonNull FrameLayout containerSale,
      @NonNull AppCompatButton getClaim, @NonNull View line, @NonNull AppCompatButton lose,
      @NonNull AppCompatTextView specialOffer, @NonNull TextView title) {
    this.rootView = rootView;
    this.animationCoinView = animationCoinView;
    this.containerSale = containerSale;
    this.getClaim = getClaim;
    this.line = line;
    this.lose = lose;
    this.specialOffer = specialOffer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardedGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardedGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent only supplies layout params, and addView
    // attaches afterwards when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rewarded_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardedGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup overwrites id before its check, so at the break id holds the first absent view's
    // id in field order.
    missingId: {
      id = R.id.animation_coin_view;
      // Searches below rootView only; a view with this id that is not a LottieAnimationView fails
      // this assignment with ClassCastException.
      LottieAnimationView animationCoinView = ViewBindings.findChildViewById(rootView, id);
      if (animationCoinView == null) {
        break missingId;
      }

      id = R.id.container_sale;
      FrameLayout containerSale = ViewBindings.findChildViewById(rootView, id);
      if (containerSale == null) {
        break missingId;
      }

      id = R.id.getClaim;
      AppCompatButton getClaim = ViewBindings.findChildViewById(rootView, id);
      if (getClaim == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lose;
      AppCompatButton lose = ViewBindings.findChildViewById(rootView, id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.special_offer;
      AppCompatTextView specialOffer = ViewBindings.findChildViewById(rootView, id);
      if (specialOffer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogRewardedGoldBinding((LinearLayout) rootView, animationCoinView,
          containerSale, getClaim, line, lose, specialOffer, title);
    }
    // Resolves the failing id to its full name, e.g. package:id/getClaim, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
