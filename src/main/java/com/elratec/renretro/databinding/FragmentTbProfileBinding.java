/*
 * Holds typed references to the views of the fragment_tb_profile layout so callers can reach them
 * without doing their own lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id and stops at the first one that is absent, throwing
 * with that id's resource name. If every lookup succeeds it passes all the views to the private
 * constructor. The resulting object never changes, and its lytRoot field is the same LinearLayout
 * that getRoot returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every public field is final and non-null, because bind builds an instance only after each of its
 * lookups has returned a view.
 */
public final class FragmentTbProfileBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout. getRoot returns it, and lytRoot refers to
   * the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final TextView bio;

  @NonNull
  public final LinearLayout changeLang;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final LinearLayout containerProfile;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final LinearLayout frameContainer;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final RoundedImageView language;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this is identical to getRoot()
   * and not a child of it.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final CircularProgressBar profileProgressBar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final ImageView switchTheme;

  @NonNull
  public final TextView totalLikeCount;

  @NonNull
  public final BIDTextView userName;

  @NonNull
  public final TabLayout userTabs;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which null-check every
   * view argument before calling this.
   */
  private FragmentTbProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout avatarContainer,
      @NonNull TextView bio, @NonNull LinearLayout changeLang,
      @NonNull RelativeLayout containerBadge, @NonNull RelativeLayout containerGoldAmount,
      @NonNull LinearLayout containerProfile, @NonNull ImageView edit,
      @NonNull LinearLayout frameContainer, @NonNull TextView goldAmount,
      @NonNull RoundedImageView language, @NonNull ImageView levelBadge,
      @NonNull TextView levelBar, @NonNull LinearLayout lytRoot, @NonNull TextView nickname,
      @NonNull ImageView premiumImage, @NonNull CircularProgressBar profileProgressBar,
      @NonNull ImageView settings, @NonNull ImageView switchTheme, @NonNull TextView totalLikeCount,
      @NonNull BIDTextView userName, @NonNull TabLayout userTabs) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.avatarContainer = avatarContainer;
    this.bio = bio;
    this.changeLang = changeLang;
    this.containerBadge = containerBadge;
    this.containerGoldAmount = containerGoldAmount;
    this.containerProfile = containerProfile;
    this.edit = edit;
    this.frameContainer = frameContainer;
    this.goldAmount = goldAmount;
    this.language = language;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.lytRoot = lytRoot;
    this.nickname = nickname;
    this.premiumImage = premiumImage;
    this.profileProgressBar = profileProgressBar;
    this.settings = settings;
    this.switchTheme = switchTheme;
    this.totalLikeCount = totalLikeCount;
    this.userName = userName;
    this.userTabs = userTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTbProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's layout_ attributes from XML are not applied. The new tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTbProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false; parent only supplies layout params here.
    // Attaching separately below means bind receives the layout's own root, not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_tb_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTbProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. The block itself always ends in a return, so falling out of it happens only
    // through a break.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // first one in the sequence. For example, if both bio and nickname are absent, the message
      // reports bio.
      id = R.id.avatar_change;
      // findChildViewById searches the views below rootView, and a null result means no view with
      // this id was found there.
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.bio;
      TextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.change_lang;
      LinearLayout changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.containerGoldAmount;
      RelativeLayout containerGoldAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldAmount == null) {
        break missingId;
      }

      id = R.id.container_profile;
      LinearLayout containerProfile = ViewBindings.findChildViewById(rootView, id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.frame_container;
      LinearLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.goldAmount;
      TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
        break missingId;
      }

      id = R.id.language;
      RoundedImageView language = ViewBindings.findChildViewById(rootView, id);
      if (language == null) {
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

      // Taken from the root by cast rather than by lookup. If the layout root is not a
      // LinearLayout, this throws ClassCastException and the remaining lookups never run.
      LinearLayout lytRoot = (LinearLayout) rootView;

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

      id = R.id.profile_progress_bar;
      CircularProgressBar profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.switchTheme;
      ImageView switchTheme = ViewBindings.findChildViewById(rootView, id);
      if (switchTheme == null) {
        break missingId;
      }

      id = R.id.totalLikeCount;
      TextView totalLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (totalLikeCount == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_tabs;
      TabLayout userTabs = ViewBindings.findChildViewById(rootView, id);
      if (userTabs == null) {
        break missingId;
      }

      // Reached only after all twenty-one id lookups returned views. The root is cast again here,
      // so the first argument and lytRoot are the same object.
      return new FragmentTbProfileBinding((LinearLayout) rootView, avatarChange, avatarContainer,
          bio, changeLang, containerBadge, containerGoldAmount, containerProfile, edit,
          frameContainer, goldAmount, language, levelBadge, levelBar, lytRoot, nickname,
          premiumImage, profileProgressBar, settings, switchTheme, totalLikeCount, userName,
          userTabs);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // so the message names the missing view, for example its id/bio entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind rather than returning a binding with a null field, which keeps the
    // non-null promise of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
