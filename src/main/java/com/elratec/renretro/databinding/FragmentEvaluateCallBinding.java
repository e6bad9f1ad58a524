/*
 * Wraps the fragment_evaluate_call layout in an object whose fields point straight at its views,
 * so callers avoid repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child view by id and stops at the first one that is absent, throwing
 * a NullPointerException that names that id. Only bind calls the private constructor, so any
 * instance it returns has every field set to a view found in that tree.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentEvaluateCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarPremium;

  @NonNull
  public final BIDCircularImageView avatarv2;

  @NonNull
  public final AppCompatImageView cloud;

  @NonNull
  public final RelativeLayout dissLike;

  @NonNull
  public final BIDTextView evaluateText;

  @NonNull
  public final RelativeLayout like;

  /**
   * Not a child view: bind assigns it the root itself, so lytRoot and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final BIDTextView passEvaluate;

  @NonNull
  public final AppCompatButton secondChanceVoice;

  @NonNull
  public final BIDTextView userName;

  @NonNull
  public final BIDTextView userText;

  /**
   * Does no checking of its own; bind has already found every argument and confirmed none is null.
   */
  private FragmentEvaluateCallBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarPremium,
      @NonNull BIDCircularImageView avatarv2, @NonNull AppCompatImageView cloud,
      @NonNull RelativeLayout dissLike, @NonNull BIDTextView evaluateText,
      @NonNull RelativeLayout like, @NonNull LinearLayout lytRoot,
      @NonNull BIDTextView passEvaluate, @NonNull AppCompatButton secondChanceVoice,
      @NonNull BIDTextView userName, @NonNull BIDTextView userText) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarPremium = avatarPremium;
    this.avatarv2 = avatarv2;
    this.cloud = cloud;
    this.dissLike = dissLike;
    this.evaluateText = evaluateText;
    this.like = like;
    this.lytRoot = lytRoot;
    this.passEvaluate = passEvaluate;
    this.secondChanceVoice = secondChanceVoice;
    this.userName = userName;
    this.userText = userText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvaluateCallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root
    // element, so the root gets no LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while still returning the layout's own root. Attaching is done by hand below, so bind always
    // receives that root and never the parent.
    View root = inflater.inflate(R.layout.fragment_evaluate_call, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateCallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this labelled block, and id still holds the id that failed.
    // Only a run in which every lookup succeeds reaches the return at the end.
    missingId: {
      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarPremium;
      AppCompatImageView avatarPremium = rootView.findViewById(id);
      if (avatarPremium == null) {
        break missingId;
      }

      id = R.id.avatarv2;
      BIDCircularImageView avatarv2 = rootView.findViewById(id);
      if (avatarv2 == null) {
        break missingId;
      }

      id = R.id.cloud;
      AppCompatImageView cloud = rootView.findViewById(id);
      if (cloud == null) {
        break missingId;
      }

      id = R.id.dissLike;
      RelativeLayout dissLike = rootView.findViewById(id);
      if (dissLike == null) {
        break missingId;
      }

      // The id comes from dormedor.com.amr_adapter_prinerel.R and not from the app's R. The result
      // is cast to BIDTextView on assignment, so a view of another type under that id throws
      // ClassCastException.
      id = dormedor.com.amr_adapter_prinerel.R.id.exo_vr;
      BIDTextView evaluateText = rootView.findViewById(id);
      if (evaluateText == null) {
        break missingId;
      }

      id = R.id.like;
      RelativeLayout like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      // The root is cast, not looked up. If the layout root is not a LinearLayout, this throws
      // ClassCastException instead of the missing-view exception.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.passEvaluate;
      BIDTextView passEvaluate = rootView.findViewById(id);
      if (passEvaluate == null) {
        break missingId;
      }

      id = R.id.secondChanceVoice;
      AppCompatButton secondChanceVoice = rootView.findViewById(id);
      if (secondChanceVoice == null) {
        break missingId;
      }

      // Like evaluateText, the id comes from dormedor.com.amr_adapter_prinerel.R; here it is
      // zoneName, stored as userName.
      id = dormedor.com.amr_adapter_prinerel.R.id.zoneName;
      BIDTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userText;
      BIDTextView userText = rootView.findViewById(id);
      if (userText == null) {
        break missingId;
      }

      return new FragmentEvaluateCallBinding((LinearLayout) rootView, avatarContainer,
          avatarPremium, avatarv2, cloud, dissLike, evaluateText, like, lytRoot, passEvaluate,
          secondChanceVoice, userName, userText);
    }
    // Example: if the passEvaluate lookup fails, id still equals R.id.passEvaluate.
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
