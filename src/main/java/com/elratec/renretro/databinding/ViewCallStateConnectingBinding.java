/*
 * Gives typed access to the views of the view_call_state_connecting layout under a RelativeLayout
 * root. These include two RippleBackground views from the imported com.skyfishjy library and a
 * BIDProgressView. Both inflate overloads build the tree and pass its root to bind. bind looks up
 * twelve children by ID in field order, takes lytRoot from the root itself, and builds the
 * instance through the private constructor. Because the first missing ID ends bind with a
 * NullPointerException, every public field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDProgressView;
import com.skyfishjy.library.RippleBackground;

public final class ViewCallStateConnectingBinding implements ViewBinding {
  /**
   * The bound root, the same object as lytRoot, returned from getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Not looked up by ID: bind assigns the root itself here.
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
  public final TextView txUserProgress;

  @NonNull
  public final BIDProgressView viewProgress;

  private ViewCallStateConnectingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnSpeaker, @NonNull RelativeLayout centerView,
      @NonNull ImageView imgCall, @NonNull ImageView imgTopic, @NonNull LinearLayout lytPlus,
      @NonNull LinearLayout lytPlusRoot, @NonNull LinearLayout lytProgress,
      @NonNull RelativeLayout lytRoot, @NonNull RippleBackground pulseViewBlue,
      @NonNull RippleBackground pulseViewGreen, @NonNull TextView txCall,
      @NonNull TextView txUserProgress, @NonNull BIDProgressView viewProgress) {
    this.rootView = rootView;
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
    this.txUserProgress = txUserProgress;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCallStateConnectingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and receives no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallStateConnectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is the separate addView
    // step below. Setting attachToParent to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.view_call_state_connecting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallStateConnectingBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break leaves id on the first absent
    // view. A layout lacking both lytPlus and viewProgress reports lytPlus.
    missingId: {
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

      // The root is cast here rather than searched, so it needs no null check. A root of another
      // type throws ClassCastException before the remaining lookups run.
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
      // As with the other typed lookups, a view of an incompatible class under this ID throws
      // ClassCastException at this assignment instead of giving a null result.
      BIDProgressView viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      return new ViewCallStateConnectingBinding((RelativeLayout) rootView, btnSpeaker, centerView,
          imgCall, imgTopic, lytPlus, lytPlusRoot, lytProgress, lytRoot, pulseViewBlue,
          pulseViewGreen, txCall, txUserProgress, viewProgress);
    }
    // getResourceName turns the numeric ID into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
