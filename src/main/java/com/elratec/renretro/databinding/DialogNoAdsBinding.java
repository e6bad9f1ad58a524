/*
 * Maps the dialog_no_ads layout onto typed fields: three buttons, a cancel text, a Lottie
 * animation view and two more text views, one of them a timer text. inflate builds the tree and
 * passes it to bind. bind looks up every child in field order and returns a new binding only if
 * all seven are present. Otherwise it throws a NullPointerException with the resource name of the
 * first missing ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogNoAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyAds;

  /**
   * cancelID is typed as a TextView, so the layout may declare any TextView subclass under
   * cancelID, including Button, which extends TextView.
   */
  @NonNull
  public final TextView cancelID;

  /**
   * The layout must declare LottieAnimationView or a subclass under lottieAlertID; a different
   * class fails the implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieAlertID;

  @NonNull
  public final Button okID;

  @NonNull
  public final Button subscribeID;

  @NonNull
  public final TextView textInputID;

  @NonNull
  public final TextView timerText;

  private DialogNoAdsBinding(@NonNull LinearLayout rootView, @NonNull Button buyAds,
      @NonNull TextView cancelID, @NonNull LottieAnimationView lottieAlertID,
      @NonNull Button okID, @NonNull Button subscribeID, @NonNull TextView textInputID,
      @NonNull TextView timerText) {
    this.rootView = rootView;
    this.buyAds = buyAds;
    this.cancelID = cancelID;
    this.lottieAlertID = lottieAlertID;
    this.okID = okID;
    this.subscribeID = subscribeID;
    this.textInputID = textInputID;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the value returned is the LinearLayout root that bind and
    // its cast need. The parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.dialog_no_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoAdsBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buyAds;
      Button buyAds = rootView.findViewById(id);
      if (buyAds == null) {
        break missingId;
      }

      id = R.id.cancelID;
      TextView cancelID = rootView.findViewById(id);
      if (cancelID == null) {
        break missingId;
      }

      id = R.id.lottieAlertID;
      LottieAnimationView lottieAlertID = rootView.findViewById(id);
      if (lottieAlertID == null) {
        break missingId;
      }

      id = R.id.okID;
      Button okID = rootView.findViewById(id);
      if (okID == null) {
        break missingId;
      }

      id = R.id.subscribeID;
      Button subscribeID = rootView.findViewById(id);
      if (subscribeID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = rootView.findViewById(id);
      if (textInputID == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      return new DialogNoAdsBinding((LinearLayout) rootView, buyAds, cancelID, lottieAlertID,
          okID, subscribeID, textInputID, timerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
