/*
 * Wraps the fragment_d_list_detail layout so callers can reach its fifteen child views, plus its
 * root, through final fields instead of repeated id lookups. Both inflate overloads build the view
 * tree and end in bind, and bind also accepts a root that was inflated elsewhere. bind resolves
 * every child by id beneath the root and builds an instance only when all fifteen are found.
 * Otherwise it throws, naming the first id it could not find. After construction the object holds
 * fixed references and does no further lookups.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentDListDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, handed out by getRoot; bind casts it to FrameLayout, so the layout's
   * root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final BIDCircularImageView avatarv2;

  @NonNull
  public final AppCompatImageButton buttonChatboxSend;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final AppCompatEditText edittextChatbox;

  @NonNull
  public final AppCompatTextView expiredTime;

  @NonNull
  public final CardView layoutChatbox;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final AppCompatTextView levelBar;

  @NonNull
  public final RecyclerView messagesViews;

  @NonNull
  public final AppCompatImageView premiumImage;

  @NonNull
  public final AppCompatImageView timeAvatar;

  @NonNull
  public final CardView timeTraveller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BIDTextView userName;

  /**
   * Private, so instances come only from bind, which passes each reference only after checking
   * that it is not null.
   */
  private FragmentDListDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull BIDCircularImageView avatarv2,
      @NonNull AppCompatImageButton buttonChatboxSend, @NonNull FrameLayout containerBadge,
      @NonNull AppCompatEditText edittextChatbox, @NonNull AppCompatTextView expiredTime,
      @NonNull CardView layoutChatbox, @NonNull AppCompatImageView levelBadge,
      @NonNull AppCompatTextView levelBar, @NonNull RecyclerView messagesViews,
      @NonNull AppCompatImageView premiumImage, @NonNull AppCompatImageView timeAvatar,
      @NonNull CardView timeTraveller, @NonNull Toolbar toolbar, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarv2 = avatarv2;
    this.buttonChatboxSend = buttonChatboxSend;
    this.containerBadge = containerBadge;
    this.edittextChatbox = edittextChatbox;
    this.expiredTime = expiredTime;
    this.layoutChatbox = layoutChatbox;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.messagesViews = messagesViews;
    this.premiumImage = premiumImage;
    this.timeAvatar = timeAvatar;
    this.timeTraveller = timeTraveller;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is the view a fragment or container
    // attaches.
    return rootView;
  }

  @NonNull
  public static FragmentDListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent but still
    // return the layout's own root rather than the parent, so bind always receives this layout's
    // top view.
    View root = inflater.inflate(R.layout.fragment_d_list_detail, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a view is missing the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order, from avatarContainer through userName, and stops at the first
   * one it cannot find.
   */
  @NonNull
  public static FragmentDListDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block; its id is then reported.
    int id;
    missingId: {
      // Order only affects which id gets reported: if both avatarContainer and userName were
      // absent, the exception names avatarContainer.
      id = R.id.avatarContainer;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarv2;
      BIDCircularImageView avatarv2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarv2 == null) {
        break missingId;
      }

      id = R.id.button_chatbox_send;
      AppCompatImageButton buttonChatboxSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonChatboxSend == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.edittext_chatbox;
      AppCompatEditText edittextChatbox = ViewBindings.findChildViewById(rootView, id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.expiredTime;
      AppCompatTextView expiredTime = ViewBindings.findChildViewById(rootView, id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      CardView layoutChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.level_badge;
      AppCompatImageView levelBadge = ViewBindings.findChildViewById(rootView, id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      AppCompatTextView levelBar = ViewBindings.findChildViewById(rootView, id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.messagesViews;
      RecyclerView messagesViews = ViewBindings.findChildViewById(rootView, id);
      if (messagesViews == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      AppCompatImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.timeAvatar;
      AppCompatImageView timeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (timeAvatar == null) {
        break missingId;
      }

      id = R.id.time_traveller;
      CardView timeTraveller = ViewBindings.findChildViewById(rootView, id);
      if (timeTraveller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so the non-null contract of every
      // field holds.
      return new FragmentDListDetailBinding((FrameLayout) rootView, avatarContainer, avatarv2,
          buttonChatboxSend, containerBadge, edittextChatbox, expiredTime, layoutChatbox,
          levelBadge, levelBar, messagesViews, premiumImage, timeAvatar, timeTraveller, toolbar,
          userName);
    }
    // getResourceName gives the full package:id/entry form, for example a name ending in
    // :id/toolbar, so the message shows a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
