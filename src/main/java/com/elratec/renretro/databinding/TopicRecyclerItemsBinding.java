/*
 * Binds the topic_recycler_items layout and keeps references to the root LinearLayout, four
 * capability image views, an online count text, a plain TextView and a BIDTextView title. The two
 * inflate methods create the view hierarchy and hand it to bind. bind resolves each child by id in
 * a fixed order and fails on the first one that is absent. myLinearLytID is not a looked-up child:
 * bind fills it with the root itself, so it and getRoot() return the same object.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class TopicRecyclerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView capabilityCall;

  @NonNull
  public final AppCompatImageView capabilityGame;

  @NonNull
  public final AppCompatImageView capabilityMessage;

  @NonNull
  public final AppCompatImageView capabilityVideo;

  @NonNull
  public final LinearLayout myLinearLytID;

  @NonNull
  public final AppCompatTextView onlineCount;

  @NonNull
  public final TextView singleEmajiID;

  @NonNull
  public final BIDTextView titleTopics;

  private TopicRecyclerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView capabilityCall, @NonNull AppCompatImageView capabilityGame,
      @NonNull AppCompatImageView capabilityMessage, @NonNull AppCompatImageView capabilityVideo,
      @NonNull LinearLayout myLinearLytID, @NonNull AppCompatTextView onlineCount,
      @NonNull TextView singleEmajiID, @NonNull BIDTextView titleTopics) {
    this.rootView = rootView;
    this.capabilityCall = capabilityCall;
    this.capabilityGame = capabilityGame;
    this.capabilityMessage = capabilityMessage;
    this.capabilityVideo = capabilityVideo;
    this.myLinearLytID = myLinearLytID;
    this.onlineCount = onlineCount;
    this.singleEmajiID = singleEmajiID;
    this.titleTopics = titleTopics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRecyclerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching is done only through the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.topic_recycler_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRecyclerItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup just attempted, so a break lets the code after the
    // block report which view was missing. For example, a layout that has all four capability
    // views but lacks online_count reports online_count.
    missingId: {
      id = R.id.capability_call;
      AppCompatImageView capabilityCall = ViewBindings.findChildViewById(rootView, id);
      if (capabilityCall == null) {
        break missingId;
      }

      id = R.id.capability_game;
      AppCompatImageView capabilityGame = ViewBindings.findChildViewById(rootView, id);
      if (capabilityGame == null) {
        break missingId;
      }

      id = R.id.capability_message;
      AppCompatImageView capabilityMessage = ViewBindings.findChildViewById(rootView, id);
      if (capabilityMessage == null) {
        break missingId;
      }

      id = R.id.capability_video;
      AppCompatImageView capabilityVideo = ViewBindings.findChildViewById(rootView, id);
      if (capabilityVideo == null) {
        break missingId;
      }

      // No id is assigned or searched here because this view is the root. A root that is not a
      // LinearLayout fails at this cast with ClassCastException, before online_count is checked.
      LinearLayout myLinearLytID = (LinearLayout) rootView;

      id = R.id.online_count;
      AppCompatTextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.singleEmajiID;
      TextView singleEmajiID = ViewBindings.findChildViewById(rootView, id);
      if (singleEmajiID == null) {
        break missingId;
      }

      id = R.id.titleTopics;
      BIDTextView titleTopics = ViewBindings.findChildViewById(rootView, id);
      if (titleTopics == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as myLinearLytID, and both are the
      // same LinearLayout.
      return new TopicRecyclerItemsBinding((LinearLayout) rootView, capabilityCall, capabilityGame,
          capabilityMessage, capabilityVideo, myLinearLytID, onlineCount, singleEmajiID,
          titleTopics);
    }
    // Reached only through a break. Throwing here instead of returning null means callers never
    // receive a binding with some fields unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
