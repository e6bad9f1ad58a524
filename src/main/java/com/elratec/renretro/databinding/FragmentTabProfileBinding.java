/*
 * Binds the views of the fragment_tab_profile layout to typed final fields, following the same
 * path as the call tab binding. inflate inflates the layout without letting the inflater attach
 * it, optionally adds it to the parent by hand, and passes the root to bind. bind looks up each
 * required id in a fixed order and throws a NullPointerException naming the first one it cannot
 * find; otherwise it builds the binding through the private constructor. The root RelativeLayout
 * is held twice: privately for getRoot and publicly as lytRoot.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDCircularImageView;
import com.elratec.renretro.ui.BIDTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds only view references. Nothing is created, cached or released beyond what bind passes in,
 * and every public field is non-null once an instance exists.
 */
public final class FragmentTabProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerLanguage;

  @NonNull
  public final FrameLayout containerProfile;

  @NonNull
  public final RelativeLayout containerUserinfo;

  @NonNull
  public final AppCompatEditText editUsername;

  @NonNull
  public final AppCompatImageView flagView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final ImageView plusBadge;

  @NonNull
  public final LinearLayout plusLogo;

  /**
   * This is the CircularProgressBar class from the com.budiyev library, not the app's own
   * CircularProgressBar used by the call tab binding. The view under profile_progress_bar must be
   * of the library class.
   */
  @NonNull
  public final CircularProgressBar profileProgressBar;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final BIDCircularImageView userAvatar;

  @NonNull
  public final RelativeLayout userContainer;

  @NonNull
  public final BIDTextView userLevel;

  @NonNull
  public final BIDTextView userName;

  @NonNull
  public final ImageView userNameEdit;

  @NonNull
  public final ImageView userNameOkey;

  @NonNull
  public final TabLayout userTabs;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentTabProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerLanguage, @NonNull FrameLayout containerProfile,
      @NonNull RelativeLayout containerUserinfo, @NonNull AppCompatEditText editUsername,
      @NonNull AppCompatImageView flagView, @NonNull FrameLayout frameContainer,
      @NonNull RelativeLayout lytRoot, @NonNull ImageView medal, @NonNull ImageView plusBadge,
      @NonNull LinearLayout plusLogo, @NonNull CircularProgressBar profileProgressBar,
      @NonNull ImageView settings, @NonNull BIDCircularImageView userAvatar,
      @NonNull RelativeLayout userContainer, @NonNull BIDTextView userLevel,
      @NonNull BIDTextView userName, @NonNull ImageView userNameEdit,
      @NonNull ImageView userNameOkey, @NonNull TabLayout userTabs) {
    this.rootView = rootView;
    this.containerLanguage = containerLanguage;
    this.containerProfile = containerProfile;
    this.containerUserinfo = containerUserinfo;
    this.editUsername = editUsername;
    this.flagView = flagView;
    this.frameContainer = frameContainer;
    this.lytRoot = lytRoot;
    this.medal = medal;
    this.plusBadge = plusBadge;
    this.plusLogo = plusLogo;
    this.profileProgressBar = profileProgressBar;
    this.settings = settings;
    this.userAvatar = userAvatar;
    this.userContainer = userContainer;
    this.userLevel = userLevel;
    this.userName = userName;
    this.userNameEdit = userNameEdit;
    this.userNameOkey = userNameOkey;
    this.userTabs = userTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived LayoutParams and is not added to any
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams. Any attachment happens on the
    // next lines.
    View root = inflater.inflate(R.layout.fragment_tab_profile, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.container_language;
      LinearLayout containerLanguage = rootView.findViewById(id);
      if (containerLanguage == null) {
        break missingId;
      }

      id = R.id.container_profile;
      FrameLayout containerProfile = rootView.findViewById(id);
      if (containerProfile == null) {
        break missingId;
      }

      id = R.id.container_userinfo;
      RelativeLayout containerUserinfo = rootView.findViewById(id);
      if (containerUserinfo == null) {
        break missingId;
      }

      id = R.id.editUsername;
      AppCompatEditText editUsername = rootView.findViewById(id);
      if (editUsername == null) {
        break missingId;
      }

      id = R.id.flag_view;
      AppCompatImageView flagView = rootView.findViewById(id);
      if (flagView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout lytRoot = (RelativeLayout) rootView;

      id = R.id.medal;
      ImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.plus_badge;
      ImageView plusBadge = rootView.findViewById(id);
      if (plusBadge == null) {
        break missingId;
      }

      id = R.id.plus_logo;
      LinearLayout plusLogo = rootView.findViewById(id);
      if (plusLogo == null) {
        break missingId;
      }

      id = R.id.profile_progress_bar;
      // The found view is cast to the library CircularProgressBar on assignment. A different class
      // under this id throws ClassCastException instead of reaching the missing-id throw.
      CircularProgressBar profileProgressBar = rootView.findViewById(id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = rootView.findViewById(id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      BIDCircularImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_container;
      RelativeLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_level;
      BIDTextView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.zoneName;
      BIDTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_edit;
      ImageView userNameEdit = rootView.findViewById(id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.user_name_okey;
      ImageView userNameOkey = rootView.findViewById(id);
      if (userNameOkey == null) {
        break missingId;
      }

      id = R.id.user_tabs;
      TabLayout userTabs = rootView.findViewById(id);
      if (userTabs == null) {
        break missingId;
      }

      // The root is passed both as rootView and as lytRoot, so both fields refer to one object.
      return new FragmentTabProfileBinding((RelativeLayout) rootView, containerLanguage,
          containerProfile, containerUserinfo, editUsername, flagView, frameContainer, lytRoot,
          medal, plusBadge, plusLogo, profileProgressBar, settings, userAvatar, userContainer,
          userLevel, userName, userNameEdit, userNameOkey, userTabs);
    }
    // Example: if only user_tabs is absent, every earlier lookup passes, id ends as
    // R.id.user_tabs, and the message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
