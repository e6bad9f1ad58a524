/*
 * Binds the fragment_profile_call layout, exposing seventeen required children of its LinearLayout
 * root as public final fields. Among them are two CardViews, a RoundedImageView, seven text views,
 * two image views and four nested containers. inflate builds the view tree and hands it to bind.
 * bind resolves each child by id in alphabetical field order and builds the binding only when all
 * seventeen are present. The first missing child stops the lookups and becomes a
 * NullPointerException carrying its resource name, so later children are never checked.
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

import com.elratec.renretro.R;
import com.elratec.renretro.ScrollViewText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView acceptCall;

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
  public final ImageView premiumImage;

  /**
   * Typed AppCompatTextView, unlike the plain TextView fields such as bio and nickname. The
   * matching lookup in bind uses the same type.
   */
  @NonNull
  public final AppCompatTextView profileTotalLikeCount;

  @NonNull
  public final CardView rejectCall;

  @NonNull
  public final AppCompatTextView rejectCallText;

  @NonNull
  public final AppCompatTextView updatePlus;

  /**
   * Private, so bind is the only way to create an instance. bind calls it only with non-null
   * views.
   */
  private FragmentProfileCallBinding(@NonNull LinearLayout rootView,
      @NonNull CardView acceptCall, @NonNull RoundedImageView avatarChange, @NonNull TextView bio,
      @NonNull LinearLayout channelLyt, @NonNull ScrollViewText channelName,
      @NonNull TextView connectingText, @NonNull RelativeLayout containerBadge,
      @NonNull LinearLayout containerLikeCount, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull RelativeLayout mainCallLyt, @NonNull TextView nickname,
      @NonNull ImageView premiumImage, @NonNull AppCompatTextView profileTotalLikeCount,
      @NonNull CardView rejectCall, @NonNull AppCompatTextView rejectCallText,
      @NonNull AppCompatTextView updatePlus) {
    this.rootView = rootView;
    this.acceptCall = acceptCall;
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
    this.premiumImage = premiumImage;
    this.profileTotalLikeCount = profileTotalLikeCount;
    this.rejectCall = rejectCall;
    this.rejectCallText = rejectCallText;
    this.updatePlus = updatePlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can produce layout params fitting it, while attaching
    // stays a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_profile_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seventeen checks run in order, and only the first failure is reported. If nickname and
    // updatePlus are both missing, the nickname check fails first, so the exception names nickname
    // and updatePlus is never looked up.
    missingId: {
      id = R.id.accept_call;
      CardView acceptCall = ViewBindings.findChildViewById(rootView, id);
      if (acceptCall == null) {
        break missingId;
      }

      // FragmentOutgoingcallBinding also binds the ids avatar_change, channelLyt, channelName and
      // mainCallLyt, with the same view types: RoundedImageView, LinearLayout, ScrollViewText and
      // RelativeLayout.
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

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.profile_totalLikeCount;
      // findChildViewById is generic, so assigning its result to a typed local inserts a cast. A
      // view with the right id but the wrong class throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatTextView profileTotalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (profileTotalLikeCount == null) {
        break missingId;
      }

      id = R.id.reject_call;
      CardView rejectCall = ViewBindings.findChildViewById(rootView, id);
      if (rejectCall == null) {
        break missingId;
      }

      id = R.id.reject_call_text;
      AppCompatTextView rejectCallText = ViewBindings.findChildViewById(rootView, id);
      if (rejectCallText == null) {
        break missingId;
      }

      id = R.id.updatePlus;
      AppCompatTextView updatePlus = ViewBindings.findChildViewById(rootView, id);
      if (updatePlus == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's parameters, because neighbouring parameters share types: levelBadge and
      // premiumImage are both ImageView and would still compile if swapped.
      return new FragmentProfileCallBinding((LinearLayout) rootView, acceptCall, avatarChange, bio,
          channelLyt, channelName, connectingText, containerBadge, containerLikeCount, levelBadge,
          levelBar, mainCallLyt, nickname, premiumImage, profileTotalLikeCount, rejectCall,
          rejectCallText, updatePlus);
    }
    // Example: if reject_call_text is absent, id holds R.id.reject_call_text. The message ends
    // with its qualified name, whose entry part is reject_call_text, even though the field is
    // named rejectCallText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
