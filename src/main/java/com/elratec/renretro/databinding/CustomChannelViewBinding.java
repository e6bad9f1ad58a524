/*
 * Binds the custom_channel_view layout, a RelativeLayout root with a CardView and a text view.
 * Either inflate overload inflates the layout and calls bind. bind finds both children by id and
 * wraps them with the root, or stops at the first absent one and throws with its resource name.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class CustomChannelViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView channel;

  @NonNull
  public final TextView channelText;

  private CustomChannelViewBinding(@NonNull RelativeLayout rootView, @NonNull CardView channel,
      @NonNull TextView channelText) {
    this.rootView = rootView;
    this.channel = channel;
    this.channelText = channelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attaching waits for addView, so a
    // true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.custom_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChannelViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.channel;
      CardView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channelText;
      TextView channelText = ViewBindings.findChildViewById(rootView, id);
      if (channelText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException otherwise, even when
      // both children were found.
      return new CustomChannelViewBinding((RelativeLayout) rootView, channel, channelText);
    }
    // Reached only through a break, so id names channel or channelText, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
