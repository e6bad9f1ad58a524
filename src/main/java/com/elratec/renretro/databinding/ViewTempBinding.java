/*
 * Inflates or wraps the view_temp layout and holds typed references to fifteen views under a
 * RelativeLayout root, including two RippleBackground views from the skyfishjy library and a
 * BIDProgressView. Both inflate overloads lead to bind, which looks up fourteen children by id in
 * field order and throws on the first one missing. lytRoot is not looked up but is the root view
 * itself. Once built, the holder's final fields point at the views of the one tree it was bound
 * to.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressView;
import com.skyfishjy.library.RippleBackground;

public final class ViewTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as CardView, so the view carrying btnFinishCall in the layout must be a CardView or the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final CardView btnFinishCall;

  @NonNull
  public final RelativeLayout btnSpeaker;

  @NonNull
  public final RelativeLayout centerView;

  @NonNull
  public final ImageView imgCall;

  @NonNull
  public final ImageView imgTopic;

  @NonNull
  public final LinearLayout lytPlus;

  @NonNull
  public final LinearLayout lytPlusRoot;

  @NonNull
  public final LinearLayout lytProgress;

  /**
   * Same object as rootView and getRoot; no separate view is looked up for it.
   */
  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RippleBackground pulseViewBlue;

  @NonNull
  public final RippleBackground pulseViewGreen;

  @NonNull
  public final TextView txCall;

  @NonNull
  public final TextView txRemainingTime;

  @NonNull
  public final TextView txUserProgress;

  @NonNull
  public final BIDProgressView viewProgress;

  /**
   * Private; instances come only from bind, with every argument already checked non-null except
   * lytRoot, which is the root cast directly.
   */
  private ViewTempBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnFinishCall,
      @NonNull RelativeLayout btnSpeaker, @NonNull RelativeLayout centerView,
      @NonNull ImageView imgCall, @NonNull ImageView imgTopic, @NonNull LinearLayout lytPlus,
      @NonNull LinearLayout lytPlusRoot, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout lytRoot, @NonNull RippleBackground pulseViewBlue,
      @NonNull RippleBackground pulseViewGreen, @NonNull TextView txCall,
      @NonNull TextView txRemainingTime, @NonNull TextView txUserProgress,
      @NonNull BIDProgressView viewProgress) {
    this.rootView = rootView;
    this.btnFinishCall = btnFinishCall;
    this.btnSpeaker = btnSpeaker;
    this.centerView = centerView;
    this.imgCall = imgCall;
    this.imgTopic = imgTopic;
    this.lytPlus = lytPlus;
    this.lytPlusRoot = lytPlusRoot;
    this.lytProgress = lytProgress;
    this.lytRoot = lytRoot;
    this.pulseViewBlue = pulseViewBlue;
    this.pulseViewGreen = pulseViewGreen;
    this.txCall = txCall;
    this.txRemainingTime = txRemainingTime;
    this.txUserProgress = txUserProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent-derived layout params
    // and the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than parent. Parent only informs the
    // root's layout params, and attaching is done by addView, which needs parent non-null when
    // requested.
    View root = inflater.inflate(R.layout.view_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTempBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnFinishCall;
      CardView btnFinishCall = rootView.findViewById(id);
      if (btnFinishCall == null) {
        break missingId;
      }

      id = R.id.btnSpeaker;
      RelativeLayout btnSpeaker = rootView.findViewById(id);
      if (btnSpeaker == null) {
        break missingId;
      }

      id = R.id.centerView;
      RelativeLayout centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.imgCall;
      ImageView imgCall = rootView.findViewById(id);
      if (imgCall == null) {
        break missingId;
      }

      id = R.id.imgTopic;
      ImageView imgTopic = rootView.findViewById(id);
      if (imgTopic == null) {
        break missingId;
      }

      id = R.id.lytPlus;
      LinearLayout lytPlus = rootView.findViewById(id);
      if (lytPlus == null) {
        break missingId;
      }

      id = R.id.lytPlusRoot;
      LinearLayout lytPlusRoot = rootView.findViewById(id);
      if (lytPlusRoot == null) {
        break missingId;
      }

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      // Cast without a null check since rootView is the argument itself; a root of any other class
      // throws ClassCastException here, before the pulse view lookups.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.pulseViewBlue;
      // The lookup only requires that the view under this id be a RippleBackground.
      RippleBackground pulseViewBlue = rootView.findViewById(id);
      if (pulseViewBlue == null) {
        break missingId;
      }

      id = R.id.pulseViewGreen;
      RippleBackground pulseViewGreen = rootView.findViewById(id);
      if (pulseViewGreen == null) {
        break missingId;
      }

      id = R.id.txCall;
      TextView txCall = rootView.findViewById(id);
      if (txCall == null) {
        break missingId;
      }

      id = R.id.txRemainingTime;
      TextView txRemainingTime = rootView.findViewById(id);
      if (txRemainingTime == null) {
        break missingId;
      }

      id = R.id.txUserProgress;
      TextView txUserProgress = rootView.findViewById(id);
      if (txUserProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      // Last of the fourteen lookups; passing it means every child was present.
      BIDProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ViewTempBinding((RelativeLayout) rootView, btnFinishCall, btnSpeaker, centerView,
          imgCall, imgTopic, lytPlus, lytPlusRoot, lytProgress, lytRoot, pulseViewBlue,
          pulseViewGreen, txCall, txRemainingTime, txUserProgress, viewProgress);
    }
    // id holds the id of the lookup that broke out. For example, if txCall is missing, the ten
    // earlier lookups succeeded and the message names txCall's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
