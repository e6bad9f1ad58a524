/*
 * Wraps the fragment_message_detail layout so its views can be reached as typed, final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which looks up each required
 * view under the root in a fixed order and passes them all to the private constructor. If any
 * lookup returns null, bind raises a NullPointerException naming that id, and no binding is
 * created. The root must be a FrameLayout, because bind casts it to one. Once built, the binding
 * holds only final references and its fields never change.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;

public final class FragmentMessageDetailBinding implements ViewBinding {
  /**
   * The exact view given to bind, held privately and handed out only through getRoot; it is typed
   * FrameLayout because bind casts the root to that before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below holds the view bind found under the id of the same name, and none can
   * be null here, because bind calls the constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final AppCompatImageView avatarPremium;

  @NonNull
  public final BIDCircularImageView avatarv2;

  @NonNull
  public final AppCompatImageButton buttonChatboxSend;

  @NonNull
  public final AppCompatImageButton callFriend;

  @NonNull
  public final AppCompatImageButton callVideoFriend;

  @NonNull
  public final FrameLayout containerBadge;

  @NonNull
  public final FrameLayout containerGoldAmount;

  @NonNull
  public final AppCompatEditText edittextChatbox;

  @NonNull
  public final AppCompatTextView expiredTime;

  @NonNull
  public final CardView layoutChatbox;

  @NonNull
  public final AppCompatImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final AppCompatTextView limitGold;

  @NonNull
  public final RecyclerView messagesViews;

  @NonNull
  public final CamomileSpinner mySpinner;

  @NonNull
  public final AppCompatImageButton openCamera;

  @NonNull
  public final AppCompatImageButton pokeFriend;

  @NonNull
  public final LinearLayout readBanner;

  @NonNull
  public final RelativeLayout spinnerLayout;

  @NonNull
  public final AppCompatImageView timeAvatar;

  @NonNull
  public final CardView timeTraveller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BIDTextView toolbarTitle;

  @NonNull
  public final AppCompatImageButton treedots;

  /**
   * Private, so bind is the only way in, and bind guarantees every argument was found; the
   * constructor itself stores references and checks nothing.
   */
  private FragmentMessageDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull AppCompatImageView avatarPremium,
      @NonNull BIDCircularImageView avatarv2, @NonNull AppCompatImageButton buttonChatboxSend,
      @NonNull AppCompatImageButton callFriend, @NonNull AppCompatImageButton callVideoFriend,
      @NonNull FrameLayout containerBadge, @NonNull FrameLayout containerGoldAmount,
      @NonNull AppCompatEditText edittextChatbox, @NonNull AppCompatTextView expiredTime,
      @NonNull CardView layoutChatbox, @NonNull AppCompatImageView levelBadge,
      @NonNull TextView levelBar, @NonNull AppCompatTextView limitGold,
      @NonNull RecyclerView messagesViews, @NonNull CamomileSpinner mySpinner,
      @NonNull AppCompatImageButton openCamera, @NonNull AppCompatImageButton pokeFriend,
      @NonNull LinearLayout readBanner, @NonNull RelativeLayout spinnerLayout,
      @NonNull AppCompatImageView timeAvatar, @NonNull CardView timeTraveller,
      @NonNull Toolbar toolbar, @NonNull BIDTextView toolbarTitle,
      @NonNull AppCompatImageButton treedots) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.avatarPremium = avatarPremium;
    this.avatarv2 = avatarv2;
    this.buttonChatboxSend = buttonChatboxSend;
    this.callFriend = callFriend;
    this.callVideoFriend = callVideoFriend;
    this.containerBadge = containerBadge;
    this.containerGoldAmount = containerGoldAmount;
    this.edittextChatbox = edittextChatbox;
    this.expiredTime = expiredTime;
    this.layoutChatbox = layoutChatbox;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.limitGold = limitGold;
    this.messagesViews = messagesViews;
    this.mySpinner = mySpinner;
    this.openCamera = openCamera;
    this.pokeFriend = pokeFriend;
    this.readBanner = readBanner;
    this.spinnerLayout = spinnerLayout;
    this.timeAvatar = timeAvatar;
    this.timeTraveller = timeTraveller;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.treedots = treedots;
  }

  /**
   * Returns the same root object passed to bind; after the inflate path this is the freshly
   * inflated layout, which a caller typically returns as the fragment's view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching, so layout params on the XML root are
   * not resolved against any container.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build layout params during inflation; if attachToParent is true,
   * parent must not be null or addView will throw a NullPointerException.
   */
  @NonNull
  public static FragmentMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches itself; attaching is done by hand below, so the view tree is fully
    // inflated before it joins the parent.
    View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of fragment_message_detail or an equal tree, with a
   * FrameLayout at the top and all the ids below somewhere beneath it.
   */
  @NonNull
  public static FragmentMessageDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a failed lookup breaks out of the
    // block the code below can report exactly which view was missing.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception; the only way to leave the block normally is the return at its end.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both toolbar and
      // treedots are absent the error names only toolbar, the earlier one.
      id = R.id.avatarContainer;
      // findViewById searches rootView and all its descendants; the generic return type is
      // inferred from the variable, so a view of the wrong class under this id fails with a
      // ClassCastException, not with the missing-view error.
      ConstraintLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.avatarPremium;
      AppCompatImageView avatarPremium = rootView.findViewById(id);
      if (avatarPremium == null) {
        break missingId;
      }

      id = R.id.avatarv2;
      BIDCircularImageView avatarv2 = rootView.findViewById(id);
      if (avatarv2 == null) {
        break missingId;
      }

      id = R.id.button_chatbox_send;
      AppCompatImageButton buttonChatboxSend = rootView.findViewById(id);
      if (buttonChatboxSend == null) {
        break missingId;
      }

      id = R.id.callFriend;
      AppCompatImageButton callFriend = rootView.findViewById(id);
      if (callFriend == null) {
        break missingId;
      }

      id = R.id.callVideoFriend;
      AppCompatImageButton callVideoFriend = rootView.findViewById(id);
      if (callVideoFriend == null) {
        break missingId;
      }

      id = R.id.container_badge;
      FrameLayout containerBadge = rootView.findViewById(id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.containerGoldAmount;
      FrameLayout containerGoldAmount = rootView.findViewById(id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.edittext_chatbox;
      AppCompatEditText edittextChatbox = rootView.findViewById(id);
      if (edittextChatbox == null) {
        break missingId;
      }

      id = R.id.expired_time;
      AppCompatTextView expiredTime = rootView.findViewById(id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.layout_chatbox;
      CardView layoutChatbox = rootView.findViewById(id);
      if (layoutChatbox == null) {
        break missingId;
      }

      id = R.id.level_badge;
      AppCompatImageView levelBadge = rootView.findViewById(id);
      if (levelBadge == null) {
        break missingId;
      }

      id = R.id.levelBar;
      TextView levelBar = rootView.findViewById(id);
      if (levelBar == null) {
        break missingId;
      }

      id = R.id.limitGold;
      AppCompatTextView limitGold = rootView.findViewById(id);
      if (limitGold == null) {
        break missingId;
      }

      id = R.id.messages_views;
      RecyclerView messagesViews = rootView.findViewById(id);
      if (messagesViews == null) {
        break missingId;
      }

      id = R.id.mySpinner;
      CamomileSpinner mySpinner = rootView.findViewById(id);
      if (mySpinner == null) {
        break missingId;
      }

      id = R.id.openCamera;
      AppCompatImageButton openCamera = rootView.findViewById(id);
      if (openCamera == null) {
        break missingId;
      }

      id = R.id.pokeFriend;
      AppCompatImageButton pokeFriend = rootView.findViewById(id);
      if (pokeFriend == null) {
        break missingId;
      }

      id = R.id.read_banner;
      LinearLayout readBanner = rootView.findViewById(id);
      if (readBanner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      RelativeLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.timeAvatar;
      AppCompatImageView timeAvatar = rootView.findViewById(id);
      if (timeAvatar == null) {
        break missingId;
      }

      id = R.id.timeTraveller;
      CardView timeTraveller = rootView.findViewById(id);
      if (timeTraveller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      BIDTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.treedots;
      AppCompatImageButton treedots = rootView.findViewById(id);
      if (treedots == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws a ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentMessageDetailBinding((FrameLayout) rootView, avatarContainer,
          avatarPremium, avatarv2, buttonChatboxSend, callFriend, callVideoFriend, containerBadge,
          containerGoldAmount, edittextChatbox, expiredTime, layoutChatbox, levelBadge, levelBar,
          limitGold, messagesViews, mySpinner, openCamera, pokeFriend, readBanner, spinnerLayout,
          timeAvatar, timeTraveller, toolbar, toolbarTitle, treedots);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form ending in
    // something like id/treedots, so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown in place of returning a binding with a null field, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
