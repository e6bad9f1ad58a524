/*
 * Collects the twenty-two child views of the fragment_connection_message layout, plus its
 * RelativeLayout root, into final typed fields. inflate builds the tree from the layout resource
 * and hands it to bind. bind can also be called directly on a tree that was inflated elsewhere. It
 * searches below the root for each id in a fixed order and stops at the first one that is absent,
 * so a returned instance never has a null field. Unlike the LinearLayout-rooted bindings here, the
 * root is not also exposed under a second field.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.elratec.renretro.ui.BIDTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentConnectionMessageBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the tree. Every other field refers to a descendant of it,
   * found by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CardView. If the layout switches this id to another widget type, the assignment in
   * bind fails with ClassCastException at run time instead of returning null.
   */
  @NonNull
  public final CardView acceptChat;

  @NonNull
  public final LinearLayout acceptOrRejectContainer;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout channelLyt;

  @NonNull
  public final ScrollViewText channelName;

  @NonNull
  public final TextView connectingText;

  /**
   * A RelativeLayout, while containerLikeCount and profileLayout are LinearLayouts. Code that sets
   * layout params on their children must use the matching LayoutParams class.
   */
  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final LinearLayout containerLikeCount;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final RelativeLayout mainCallLyt;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final BIDTextView outgoingcallTexts;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final AppCompatTextView profileTotalLikeCount;

  @NonNull
  public final AppCompatTextView rejectCallText;

  @NonNull
  public final CardView rejectChat;

  @NonNull
  public final LinearLayout searchConnectLayout;

  /**
   * Holds only the reference. Nothing in this class starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView statusLottie;

  @NonNull
  public final AppCompatTextView updatePlus;

  /**
   * Private: instances come only from bind, which has checked every argument for null before
   * calling this.
   */
  private FragmentConnectionMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView acceptChat, @NonNull LinearLayout acceptOrRejectContainer,
      @NonNull RoundedImageView avatarChange, @NonNull TextView bio,
      @NonNull LinearLayout channelLyt, @NonNull ScrollViewText channelName,
      @NonNull TextView connectingText, @NonNull RelativeLayout containerBadge,
      @NonNull LinearLayout containerLikeCount, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull RelativeLayout mainCallLyt, @NonNull TextView nickname,
      @NonNull BIDTextView outgoingcallTexts, @NonNull ImageView premiumImage,
      @NonNull LinearLayout profileLayout, @NonNull AppCompatTextView profileTotalLikeCount,
      @NonNull AppCompatTextView rejectCallText, @NonNull CardView rejectChat,
      @NonNull LinearLayout searchConnectLayout, @NonNull LottieAnimationView statusLottie,
      @NonNull AppCompatTextView updatePlus) {
    this.rootView = rootView;
    this.acceptChat = acceptChat;
    this.acceptOrRejectContainer = acceptOrRejectContainer;
    this.avatarChange = avatarChange;
    this.bio = bio;
    this.channelLyt = channelLyt;
    this.channelName = channelName;
    this.connectingText = connectingText;
    this.containerBadge = containerBadge;
    this.containerLikeCount = containerLikeCount;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.mainCallLyt = mainCallLyt;
    this.nickname = nickname;
    this.outgoingcallTexts = outgoingcallTexts;
    this.premiumImage = premiumImage;
    this.profileLayout = profileLayout;
    this.profileTotalLikeCount = profileTotalLikeCount;
    this.rejectCallText = rejectCallText;
    this.rejectChat = rejectChat;
    this.searchConnectLayout = searchConnectLayout;
    this.statusLottie = statusLottie;
    this.updatePlus = updatePlus;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is created without layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below replaces it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_connection_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionMessageBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With twenty-two lookups, only the first missing id in this order is reported. For example,
    // if both bio and nickname are absent, the message names bio because its lookup runs first and
    // the block is left there.
    missingId: {
      id = R.id.accept_chat;
      // findChildViewById searches only below rootView, so an id placed on the root itself would
      // not be found here.
      CardView acceptChat = ViewBindings.findChildViewById(rootView, id);
      if (acceptChat == null) {
        break missingId;
      }

      id = R.id.accept_or_reject_container;
      LinearLayout acceptOrRejectContainer = ViewBindings.findChildViewById(rootView, id);
      if (acceptOrRejectContainer == null) {
        break missingId;
      }

      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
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

      id = R.id.connectingText;
      TextView connectingText = ViewBindings.findChildViewById(rootView, id);
      if (connectingText == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.containerLikeCount;
      LinearLayout containerLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (containerLikeCount == null) {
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

      id = R.id.mainCallLyt;
      RelativeLayout mainCallLyt = ViewBindings.findChildViewById(rootView, id);
      if (mainCallLyt == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.outgoingcall_texts;
      BIDTextView outgoingcallTexts = ViewBindings.findChildViewById(rootView, id);
      if (outgoingcallTexts == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      // The field name drops the underscore and capitalizes the next letter, so
      // R.id.profile_totalLikeCount becomes profileTotalLikeCount.
      id = R.id.profile_totalLikeCount;
      AppCompatTextView profileTotalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalLikeCount == null) {
        break missingId;
      }

      id = R.id.reject_call_text;
      AppCompatTextView rejectCallText = ViewBindings.findChildViewById(rootView, id);
      if (rejectCallText == null) {
        break missingId;
      }

      id = R.id.reject_chat;
      CardView rejectChat = ViewBindings.findChildViewById(rootView, id);
      if (rejectChat == null) {
        break missingId;
      }

      id = R.id.searchConnectLayout;
      LinearLayout searchConnectLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConnectLayout == null) {
        break missingId;
      }

      id = R.id.statusLottie;
      LottieAnimationView statusLottie = ViewBindings.findChildViewById(rootView, id);
      if (statusLottie == null) {
        break missingId;
      }

      id = R.id.update_plus;
      AppCompatTextView updatePlus = ViewBindings.findChildViewById(rootView, id);
      if (updatePlus == null) {
        break missingId;
      }

      // The cast matches the declared root type. If the layout's root becomes another ViewGroup,
      // this throws ClassCastException even after all lookups have passed.
      return new FragmentConnectionMessageBinding((RelativeLayout) rootView, acceptChat,
          acceptOrRejectContainer, avatarChange, bio, channelLyt, channelName, connectingText,
          containerBadge, containerLikeCount, levelBadge, levelBar, mainCallLyt, nickname,
          outgoingcallTexts, premiumImage, profileLayout, profileTotalLikeCount, rejectCallText,
          rejectChat, searchConnectLayout, statusLottie, updatePlus);
    }
    // Reached only through a break. id then holds the missing view's id, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
