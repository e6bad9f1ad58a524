/*
 * Gives typed access to the views of fragment_connecting_call: an avatar image, a channel row with
 * its name view, a Lottie animation, an inner RelativeLayout and a text view. inflate produces the
 * view tree, and bind resolves the six child views by id in a fixed order. bind returns an
 * instance only when all six exist. The root LinearLayout is held twice, as rootView and lytRoot,
 * both taken from the same cast.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.elratec.renretro.ui.BIDTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentConnectingCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. Callers that inflated detached must attach this view for the layout to
   * appear.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.avatar_change. The field name is the camel-case form of that id.
   */
  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final LinearLayout channelLyt;

  @NonNull
  public final ScrollViewText channelName;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RelativeLayout mainCallLyt;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  private FragmentConnectingCallBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarChange, @NonNull LinearLayout channelLyt,
      @NonNull ScrollViewText channelName, @NonNull LottieAnimationView loadingLottie,
      @NonNull LinearLayout lytRoot, @NonNull RelativeLayout mainCallLyt,
      @NonNull BIDTextView outgoingcallTexts) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.loadingLottie = loadingLottie;
    this.lytRoot = lytRoot;
    this.mainCallLyt = mainCallLyt;
    this.outgoingcallTexts = outgoingcallTexts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the root's layout params come from parent
    // without adding it. The add happens below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_connecting_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectingCallBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each step first stores the id it is about to search for, so the value of id at a break names
    // exactly the view that was null.
    missingId: {
      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.channelLyt;
      LinearLayout channelLyt = ViewBindings.findChildViewById(rootView, id);
      if (channelLyt == null) {
        break missingId;
      }

      id = R.id.channelName;
      ScrollViewText channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // lytRoot is the root itself, so it needs no search and can never be the reported missing
      // view. Its position among the lookups has no effect on which id is reported.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.mainCallLyt;
      RelativeLayout mainCallLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainCallLyt == null) {
        break missingId;
      }

      id = R.id.outgoingcall_texts;
      BIDTextView outgoingcallTexts = ViewBindings.findChildViewById(rootView, id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      return new FragmentConnectingCallBinding((LinearLayout) rootView, avatarChange, channelLyt,
          channelName, loadingLottie, lytRoot, mainCallLyt, outgoingcallTexts);
    }
    // getResourceName yields the full resource name of the id, which is appended to the message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
