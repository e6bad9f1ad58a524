/*
 * Gives typed access to the views of the waiting call-state layout. inflate builds
 * R.layout.view_call_state_waiting and passes the root to bind. bind finds twelve child views by
 * id in order, uses the root itself as lytRoot, and builds the binding through the private
 * constructor. A missing id throws a NullPointerException naming it, and a root that is not a
 * RelativeLayout fails its cast.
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

public final class ViewCallStateWaitingBinding implements ViewBinding {
  /**
   * The view given to bind; lytRoot holds this same object.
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

  /**
   * Private and reachable only through bind; parameters are positional, with several sharing a
   * type, so their order must match the call in bind.
   */
  private ViewCallStateWaitingBinding(@NonNull RelativeLayout rootView,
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

  /**
   * No parent is given, so the root's layout parameters from XML are not applied until it is added
   * to a container.
   */
  @NonNull
  public static ViewCallStateWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCallStateWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, which bind needs; attaching to parent, when
    // asked, happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_call_state_waiting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCallStateWaitingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so the first null result leaves id naming the missing view for
    // the message below.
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

      // The root is used directly rather than looked up, so this step cannot break out; a root of
      // another class throws ClassCastException.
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

      // Reached only when all lookups succeeded; argument order must match the constructor.
      return new ViewCallStateWaitingBinding((RelativeLayout) rootView, btnSpeaker, centerView,
          imgCall, imgTopic, lytPlus, lytPlusRoot, lytProgress, lytRoot, pulseViewBlue,
          pulseViewGreen, txCall, txUserProgress, viewProgress);
    }
    // Converts the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
