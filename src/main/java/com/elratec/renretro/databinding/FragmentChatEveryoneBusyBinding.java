/*
 * Binds the fragment_chat_everyone_busy layout to typed fields: a button, a rounded image, a title
 * and the root layout. inflate creates the tree and passes it to bind. bind looks up each child by
 * id in a set order, then either returns a fully populated instance or throws naming the first
 * view it could not find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentChatEveryoneBusyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callAgain;

  @NonNull
  public final RoundedImageView image;

  /**
   * Not looked up: bind sets it to the root view itself, so it and getRoot always refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView title;

  private FragmentChatEveryoneBusyBinding(@NonNull LinearLayout rootView,
      @NonNull Button callAgain, @NonNull RoundedImageView image, @NonNull LinearLayout lytRoot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.callAgain = callAgain;
    this.image = image;
    this.lytRoot = lytRoot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatEveryoneBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatEveryoneBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root to the parent itself.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chat_everyone_busy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatEveryoneBusyBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Only callAgain, image and title are searched for. Whichever of them is missing first, in
    // that order, becomes the reported id.
    missingId: {
      id = R.id.callAgain;
      Button callAgain = ViewBindings.findChildViewById(rootView, id);
      if (callAgain == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentChatEveryoneBusyBinding((LinearLayout) rootView, callAgain, image, lytRoot,
          title);
    }
    // Reached only via break, with id still naming the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
