/*
 * Wraps the connecting_view layout so callers reach its views through typed fields rather than
 * repeated lookups. Both inflate methods end in bind, which finds each required view once, throws
 * on the first one that is absent, and passes the results to the private constructor. No state is
 * kept beyond these references, so the object stays usable for as long as the inflated tree does.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ConnectingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView animationContainer;

  @NonNull
  public final RelativeLayout animationParentContainer;

  @NonNull
  public final AppCompatTextView connectingTextview;

  @NonNull
  public final AppCompatTextView outgoingcallHangup;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final AppCompatImageView questionMarkTextview;

  /**
   * Private, so bind is the only way to build one, and every argument reaching it has already
   * passed a null check or is the cast root.
   */
  private ConnectingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView animationContainer,
      @NonNull RelativeLayout animationParentContainer,
      @NonNull AppCompatTextView connectingTextview,
      @NonNull AppCompatTextView outgoingcallHangup, @NonNull RelativeLayout parent,
      @NonNull AppCompatImageView questionMarkTextview) {
    this.rootView = rootView;
    this.animationContainer = animationContainer;
    this.animationParentContainer = animationParentContainer;
    this.connectingTextview = connectingTextview;
    this.outgoingcallHangup = outgoingcallHangup;
    this.parent = parent;
    this.questionMarkTextview = questionMarkTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent rather
    // than the layout's root, and bind must receive the root; the attach is then done by hand just
    // below.
    View root = inflater.inflate(R.layout.connecting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it naming the view that failed; if
      // both connecting_textview and question_mark_textview are absent, the message names
      // connecting_textview because it is checked first.
      id = R.id.animation_container;
      AppCompatImageView animationContainer = rootView.findViewById(id);
      if (animationContainer == null) {
        break missingId;
      }

      id = R.id.animation_parent_container;
      RelativeLayout animationParentContainer = rootView.findViewById(id);
      if (animationParentContainer == null) {
        break missingId;
      }

      id = R.id.connecting_textview;
      AppCompatTextView connectingTextview = rootView.findViewById(id);
      if (connectingTextview == null) {
        break missingId;
      }

      id = R.id.outgoingcall_hangup;
      AppCompatTextView outgoingcallHangup = rootView.findViewById(id);
      if (outgoingcallHangup == null) {
        break missingId;
      }

      // This is the root itself, not a lookup, so it cannot be missing; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.question_mark_textview;
      AppCompatImageView questionMarkTextview = rootView.findViewById(id);
      if (questionMarkTextview == null) {
        break missingId;
      }

      return new ConnectingViewBinding((RelativeLayout) rootView, animationContainer,
          animationParentContainer, connectingTextview, outgoingcallHangup, parent,
          questionMarkTextview);
    }
    // getResourceName gives the id in its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
