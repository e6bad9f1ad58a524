/*
 * Binds the views of the fragment_avatar_v2 layout to typed, non-null fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up each of the fifteen child views by id in a fixed order and builds the object
 * through the private constructor only when every one is found. The first absent id stops the
 * lookups and raises a NullPointerException naming it, and getRoot hands back the root
 * LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Because the constructor is private, bind is the only way to get an instance, so every public
 * field is set and non-null for the life of the object.
 */
public final class FragmentAvatarV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final LinearLayout changeLang;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final RelativeLayout containerGoldAmount;

  @NonNull
  public final TextView goldAmount;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final RecyclerView myAvatars;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textAvatar;

  /**
   * Typed as BIDTextView, so the view under R.id.userName must be of that class; a view of another
   * class with that id makes bind throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final BIDTextView userName;

  /**
   * Stores each view as given and checks nothing itself; it relies on bind to pass in only views
   * it has already found.
   */
  private FragmentAvatarV2Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarChange, @NonNull LinearLayout changeLang,
      @NonNull ImageView close, @NonNull RelativeLayout containerBadge,
      @NonNull RelativeLayout containerGoldAmount, @NonNull TextView goldAmount,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull RecyclerView myAvatars,
      @NonNull ViewPager pager, @NonNull ImageView premiumImage,
      @NonNull ConstraintLayout profileContainer, @NonNull TabLayout tabLayout,
      @NonNull TextView textAvatar, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.avatarChange = avatarChange;
    this.changeLang = changeLang;
    this.close = close;
    this.containerBadge = containerBadge;
    this.containerGoldAmount = containerGoldAmount;
    this.goldAmount = goldAmount;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.myAvatars = myAvatars;
    this.pager = pager;
    this.premiumImage = premiumImage;
    this.profileContainer = profileContainer;
    this.tabLayout = tabLayout;
    this.textAvatar = textAvatar;
    this.userName = userName;
  }

  /**
   * Returns the same object that bind received, narrowed from View by the cast at the constructor
   * call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied and the root
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentAvatarV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach forced to false, so parent only supplies layout params, then adds the
   * root by hand if asked; when attachToParent is true, parent must be non-null because addView is
   * called on it.
   */
  @NonNull
  public static FragmentAvatarV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_avatar_v2, parent, false);
    // The root is added before bind runs, so if a required view is missing the exception is thrown
    // with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated root, not only one from inflate; the root must be a LinearLayout, or the
   * cast at the constructor call throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentAvatarV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so a break out of this labeled block leaves
    // id holding the first id that was not found. For example, if avatar_change and change_lang
    // are present but close is absent, id equals R.id.close at the break and the twelve later
    // lookups are skipped.
    missingId: {
      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.change_lang;
      LinearLayout changeLang = ViewBindings.findChildViewById(rootView, id);
      if (changeLang == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.goldAmount;
      TextView goldAmount = ViewBindings.findChildViewById(rootView, id);
      if (goldAmount == null) {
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

      id = R.id.myAvatars;
      RecyclerView myAvatars = ViewBindings.findChildViewById(rootView, id);
      if (myAvatars == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textAvatar;
      TextView textAvatar = ViewBindings.findChildViewById(rootView, id);
      if (textAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentAvatarV2Binding((LinearLayout) rootView, avatarChange, changeLang, close,
          containerBadge, containerGoldAmount, goldAmount, levelBadge, levelBar, myAvatars, pager,
          premiumImage, profileContainer, tabLayout, textAvatar, userName);
    }
    // The name has the form package:type/entry, for example "com.elratec.renretro:id/close" when
    // the close view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
