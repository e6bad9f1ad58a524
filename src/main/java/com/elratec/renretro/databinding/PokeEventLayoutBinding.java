/*
 * Binds the poke_event_layout, whose root, acceptButton and pokeButton are all CardViews, together
 * with an avatar, a nickname, and level badge, level text and premium markers. Inflating through
 * either overload ends in bind, which resolves the eight children in a fixed order and throws on
 * the first absent id. The constructor is private and called only from bind, so a returned binding
 * always has every field set.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * A view binding class for the layout file.
 * This class provides access to the views in the layout and ensures type safety.
 */
public final class PokeEventLayoutBinding implements ViewBinding {
  /**
   * Shares the CardView type with acceptButton and pokeButton, but this is the layout root and is
   * reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView acceptButton;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final CardView pokeButton;

  @NonNull
  public final ImageView premium;

  private PokeEventLayoutBinding(@NonNull CardView rootView, @NonNull CardView acceptButton,
      @NonNull RoundedImageView avatar, @NonNull RelativeLayout containerBadge,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView nickname,
      @NonNull CardView pokeButton, @NonNull ImageView premium) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatar = avatar;
    this.containerBadge = containerBadge;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.nickname = nickname;
    this.pokeButton = pokeButton;
    this.premium = premium;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PokeEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with unparented layout params; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PokeEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Telling the inflater not to attach keeps the returned view the card itself, which is what
    // bind casts.
    View root = inflater.inflate(R.layout.poke_event_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PokeEventLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup, carrying the failing id out in
    // the id variable.
    missingId: {
      id = R.id.acceptButton;
      // acceptButton and pokeButton are both typed as CardView, so the layout must declare those
      // ids on CardView elements.
      CardView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.level_badge;
      ImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pokeButton;
      CardView pokeButton = ViewBindings.findChildViewById(rootView, id);
      if (pokeButton == null) {
        break missingId;
      }

      id = R.id.premium;
      ImageView premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      // The root cast to CardView fails with ClassCastException for any other root type.
      return new PokeEventLayoutBinding((CardView) rootView, acceptButton, avatar, containerBadge,
          levelBadge, levelBar, nickname, pokeButton, premium);
    }
    // A missing nickname yields a message ending in "com.elratec.renretro:id/nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
