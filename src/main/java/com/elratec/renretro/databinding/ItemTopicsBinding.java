/*
 * Binds the views of one topic list item under a RelativeLayout root: its nested containers, an
 * image, two capability icons, a card, an online-count text and a title text. inflate creates the
 * layout and passes the root to bind. bind resolves the eight children one by one and either
 * builds the binding or throws a NullPointerException naming the first child it could not find.
 * Only the root is private; the eight child views are public final fields that callers use
 * directly.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class ItemTopicsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * blueer and container are both RelativeLayouts found by their own ids, so they are two separate
   * views even though they share a type.
   */
  @NonNull
  public final RelativeLayout blueer;

  @NonNull
  public final ImageView blurview;

  @NonNull
  public final AppCompatImageView capabilityCall;

  @NonNull
  public final AppCompatImageView capabilityMessage;

  @NonNull
  public final CardView cardcontainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView onlineCount;

  @NonNull
  public final BIDTextView titleTopics;

  /**
   * Reached only from bind, once every one of the eight lookups has succeeded.
   */
  private ItemTopicsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout blueer,
      @NonNull ImageView blurview, @NonNull AppCompatImageView capabilityCall,
      @NonNull AppCompatImageView capabilityMessage, @NonNull CardView cardcontainer,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView onlineCount,
      @NonNull BIDTextView titleTopics) {
    this.rootView = rootView;
    this.blueer = blueer;
    this.blurview = blurview;
    this.capabilityCall = capabilityCall;
    this.capabilityMessage = capabilityMessage;
    this.cardcontainer = cardcontainer;
    this.container = container;
    this.onlineCount = onlineCount;
    this.titleTopics = titleTopics;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the item is neither attached nor given
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind can run on the root alone. When attachToParent is
    // true, a non-null parent is required for the addView call below.
    View root = inflater.inflate(R.layout.item_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // findViewById searches the root and its descendants. The checks run in field order: blueer,
    // blurview, capabilityCall, capabilityMessage, cardcontainer, container, onlineCount,
    // titleTopics. For example, if capabilityCall and onlineCount are both missing, the break at
    // the third check means only capabilityCall is reported.
    missingId: {
      id = R.id.blueer;
      RelativeLayout blueer = rootView.findViewById(id);
      if (blueer == null) {
        missingId = "blueer";
        break missingId;
      }

      id = R.id.blurview;
      ImageView blurview = rootView.findViewById(id);
      if (blurview == null) {
        missingId = "blurview";
        break missingId;
      }

      id = R.id.capability_call;
      AppCompatImageView capabilityCall = rootView.findViewById(id);
      if (capabilityCall == null) {
        missingId = "capabilityCall";
        break missingId;
      }

      id = R.id.capability_message;
      AppCompatImageView capabilityMessage = rootView.findViewById(id);
      if (capabilityMessage == null) {
        missingId = "capabilityMessage";
        break missingId;
      }

      id = R.id.cardcontainer;
      CardView cardcontainer = rootView.findViewById(id);
      if (cardcontainer == null) {
        missingId = "cardcontainer";
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        missingId = "container";
        break missingId;
      }

      id = R.id.online_count;
      AppCompatTextView onlineCount = rootView.findViewById(id);
      if (onlineCount == null) {
        missingId = "onlineCount";
        break missingId;
      }

      // Here the layout id and the field name are spelled the same way, while the other ids use
      // underscores, such as online_count becoming onlineCount.
      id = R.id.titleTopics;
      BIDTextView titleTopics = rootView.findViewById(id);
      if (titleTopics == null) {
        missingId = "titleTopics";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of any other type throws ClassCastException
      // after all children were found.
      return new ItemTopicsBinding((RelativeLayout) rootView, blueer, blurview, capabilityCall,
          capabilityMessage, cardcontainer, container, onlineCount, titleTopics);
    }
    // Reached only through one of the breaks above, so missingId is always assigned at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
