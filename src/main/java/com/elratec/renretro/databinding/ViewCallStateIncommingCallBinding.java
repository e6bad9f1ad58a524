/*
 * Gives typed access to the views of the view_call_state_incomming_call layout under a
 * RelativeLayout root. It resolves the same IDs as ViewCallStateConnectingBinding, except that it
 * requires the CardView btnFinishCall and does not look up lytPlus or lytPlusRoot. inflate builds
 * the tree and passes its root to bind, which checks eleven IDs in field order and takes lytRoot
 * from the root. bind calls the private constructor only when all eleven were found; otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class ViewCallStateIncommingCallBinding implements ViewBinding {
  /**
   * Set once from bind's argument and returned by getRoot; lytRoot is the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout lytProgress;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RippleBackground pulseViewBlue;

  @NonNull
  public final RippleBackground pulseViewGreen;

  @NonNull
  public final TextView txCall;

  @NonNull
  public final TextView txUserProgress;

  @NonNull
  public final BIDProgressView viewProgress;

  private ViewCallStateIncommingCallBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnFinishCall, @NonNull RelativeLayout btnSpeaker,
      @NonNull RelativeLayout centerView, @NonNull ImageView imgCall, @NonNull ImageView imgTopic,
      @NonNull LinearLayout lytProgress, @NonNull RelativeLayout lytRoot,
      @NonNull RippleBackground pulseViewBlue, @NonNull RippleBackground pulseViewGreen,
      @NonNull TextView txCall, @NonNull TextView txUserProgress,
      @NonNull BIDProgressView viewProgress) {
    this.rootView = rootView;
    this.btnFinishCall = btnFinishCall;
    this.btnSpeaker = btnSpeaker;
    this.centerView = centerView;
    this.imgCall = imgCall;
    this.imgTopic = imgTopic;
    this.lytProgress = lytProgress;
    this.lytRoot = lytRoot;
    this.pulseViewBlue = pulseViewBlue;
    this.pulseViewGreen = pulseViewGreen;
    this.txCall = txCall;
    this.txUserProgress = txUserProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallStateIncommingCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, producing a detached root that the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallStateIncommingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is the separate addView
    // step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_call_state_incomming_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallStateIncommingCallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so after a break id names the first view not found.
    // btnFinishCall is checked first, so a layout without it fails before any other lookup.
    missingId: {
      id = R.id.btnFinishCall;
      // The assignment casts the found view, so a view of an incompatible class under this ID
      // throws ClassCastException rather than giving null.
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

      id = R.id.lytProgress;
      LinearLayout lytProgress = rootView.findViewById(id);
      if (lytProgress == null) {
        break missingId;
      }

      // lytRoot is the root cast to RelativeLayout, not a lookup; a root of a different type
      // throws ClassCastException here.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.pulseViewBlue;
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

      id = R.id.txUserProgress;
      TextView txUserProgress = rootView.findViewById(id);
      if (txUserProgress == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      BIDProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument is null.
      return new ViewCallStateIncommingCallBinding((RelativeLayout) rootView, btnFinishCall,
          btnSpeaker, centerView, imgCall, imgTopic, lytProgress, lytRoot, pulseViewBlue,
          pulseViewGreen, txCall, txUserProgress, viewProgress);
    }
    // getResourceName maps the numeric ID to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
