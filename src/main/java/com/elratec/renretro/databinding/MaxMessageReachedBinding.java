/*
 * Binds the max_message_reached layout to a Button, an ImageView and three TextViews. bind looks
 * up action, dismiss, gaveUp, message and title in that order and throws, naming the first ID it
 * cannot find. inflate builds the tree and hands it to bind. The fields match the two Lottie
 * dialog bindings, except that title takes the place of the animation view.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class MaxMessageReachedBinding implements ViewBinding {
  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView message;

  /**
   * Private; getRoot returns it as the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private MaxMessageReachedBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static MaxMessageReachedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action;
      // The search covers only the root's descendants, in child order, so if an ID repeats, the
      // first matching view wins.
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so it is named in the error only when the four earlier IDs were all
      // found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every ID has been
      // found.
      return new MaxMessageReachedBinding((LinearLayout) rootView, action, dismiss, gaveUp, message,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MaxMessageReachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxMessageReachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.max_message_reached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
