/*
 * Binds the views of the fragment_incoming_friends layout to typed fields: containers, TextViews
 * and two RecyclerViews for the incoming and outgoing lists, plus a BIDTextView, a
 * BIDIncomingtimer and the LinearLayouts that hold them. Both inflate overloads end in bind. bind
 * looks up eleven ids in order, fails on the first one missing, and otherwise passes every view to
 * the private constructor. rootLytView is not looked up; it is the root view itself, so it and
 * getRoot() are one object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDIncomingtimer;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentIncomingFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BIDTextView emptyText;

  @NonNull
  public final LinearLayout emptyTextLyt;

  @NonNull
  public final RecyclerView inComingRecycler;

  @NonNull
  public final LinearLayout incomingLayout;

  @NonNull
  public final TextView incomingText;

  @NonNull
  public final BIDIncomingtimer incomingTimer;

  @NonNull
  public final TextView limitedTimeText;

  @NonNull
  public final LinearLayout outgoingLayout;

  @NonNull
  public final RecyclerView outgoingRecycler;

  @NonNull
  public final TextView outgoingText;

  /**
   * The same object as rootView and getRoot(). bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final RelativeLayout rootLytView;

  @NonNull
  public final LinearLayout timerLyt;

  /**
   * Only bind calls this, once every looked-up view is known to be non-null.
   */
  private FragmentIncomingFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull BIDTextView emptyText, @NonNull LinearLayout emptyTextLyt,
      @NonNull RecyclerView inComingRecycler, @NonNull LinearLayout incomingLayout,
      @NonNull TextView incomingText, @NonNull BIDIncomingtimer incomingTimer,
      @NonNull TextView limitedTimeText, @NonNull LinearLayout outgoingLayout,
      @NonNull RecyclerView outgoingRecycler, @NonNull TextView outgoingText,
      @NonNull RelativeLayout rootLytView, @NonNull LinearLayout timerLyt) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyTextLyt = emptyTextLyt;
    this.inComingRecycler = inComingRecycler;
    this.incomingLayout = incomingLayout;
    this.incomingText = incomingText;
    this.incomingTimer = incomingTimer;
    this.limitedTimeText = limitedTimeText;
    this.outgoingLayout = outgoingLayout;
    this.outgoingRecycler = outgoingRecycler;
    this.outgoingText = outgoingText;
    this.rootLytView = rootLytView;
    this.timerLyt = timerLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncomingFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root by hand when asked, so bind receives the
   * layout root rather than parent. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static FragmentIncomingFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_incoming_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of fragment_incoming_friends. A root of another type
   * fails the casts below with ClassCastException, not with a missing-view error.
   */
  @NonNull
  public static FragmentIncomingFriendsBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.emptyText;
      BIDTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyTextLyt;
      LinearLayout emptyTextLyt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextLyt == null) {
        break missingId;
      }

      id = R.id.inComingRecycler;
      RecyclerView inComingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inComingRecycler == null) {
        break missingId;
      }

      id = R.id.incomingLayout;
      LinearLayout incomingLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingLayout == null) {
        break missingId;
      }

      id = R.id.incomingText;
      TextView incomingText = ViewBindings.findChildViewById(rootView, id);
      if (incomingText == null) {
        break missingId;
      }

      id = R.id.incoming_timer;
      BIDIncomingtimer incomingTimer = ViewBindings.findChildViewById(rootView, id);
      if (incomingTimer == null) {
        break missingId;
      }

      id = R.id.limited_time_text;
      TextView limitedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (limitedTimeText == null) {
        break missingId;
      }

      id = R.id.outgoingLayout;
      LinearLayout outgoingLayout = ViewBindings.findChildViewById(rootView, id);
      if (outgoingLayout == null) {
        break missingId;
      }

      id = R.id.outgoingRecycler;
      RecyclerView outgoingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (outgoingRecycler == null) {
        break missingId;
      }

      id = R.id.outgoingText;
      TextView outgoingText = ViewBindings.findChildViewById(rootView, id);
      if (outgoingText == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the root, so the root is cast directly here. This
      // step has no null check and cannot break out of the block.
      RelativeLayout rootLytView = (RelativeLayout) rootView;

      // Because the cast above does not change id, a failure here still reports timerLyt through
      // id.
      id = R.id.timerLyt;
      LinearLayout timerLyt = ViewBindings.findChildViewById(rootView, id);
      if (timerLyt == null) {
        break missingId;
      }

      return new FragmentIncomingFriendsBinding((RelativeLayout) rootView, emptyText, emptyTextLyt,
          inComingRecycler, incomingLayout, incomingText, incomingTimer, limitedTimeText,
          outgoingLayout, outgoingRecycler, outgoingText, rootLytView, timerLyt);
    }
    // id still holds the lookup that failed. For instance, a layout without timerLyt yields a
    // message ending in id/timerLyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
