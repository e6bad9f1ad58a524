/*
 * Binds the views of the fragment_profile_edit layout to typed final fields so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind; both paths end in bind. bind looks up each
 * required child by resource id and builds the instance through the private constructor. The
 * layout's root must be a LinearLayout, and it fills both the private rootView and the public
 * lytRoot field. If any child is absent, bind throws a NullPointerException naming the first
 * missing id, so no partly filled binding is ever returned.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentProfileEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as lytRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so code using this field sees only TextView methods, unlike bioEditText and
   * nicknameEditText, which are typed as EditText.
   */
  @NonNull
  public final TextView ageEditText;

  @NonNull
  public final RoundedImageView avatarChange;

  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final EditText bioEditText;

  @NonNull
  public final ImageView changeProfIcon;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout containerBadge;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final ImageView levelBadge;

  @NonNull
  public final TextView levelBar;

  @NonNull
  public final TextView levelTextView;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final CircularProgressBar profileProgressBar;

  @NonNull
  public final BIDTextView save;

  @NonNull
  public final BIDTextView userName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores references and performs no lookups.
   */
  private FragmentProfileEditBinding(@NonNull LinearLayout rootView, @NonNull TextView ageEditText,
      @NonNull RoundedImageView avatarChange, @NonNull RelativeLayout avatarContainer,
      @NonNull EditText bioEditText, @NonNull ImageView changeProfIcon, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull RelativeLayout containerBadge,
      @NonNull TextView emailTextView, @NonNull TextView genderTextView,
      @NonNull ImageView levelBadge, @NonNull TextView levelBar, @NonNull TextView levelTextView,
      @NonNull LinearLayout lytRoot, @NonNull EditText nicknameEditText,
      @NonNull ImageView premiumImage, @NonNull ConstraintLayout profileContainer,
      @NonNull CircularProgressBar profileProgressBar, @NonNull BIDTextView save,
      @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.ageEditText = ageEditText;
    this.avatarChange = avatarChange;
    this.avatarContainer = avatarContainer;
    this.bioEditText = bioEditText;
    this.changeProfIcon = changeProfIcon;
    this.close = close;
    this.container = container;
    this.containerBadge = containerBadge;
    this.emailTextView = emailTextView;
    this.genderTextView = genderTextView;
    this.levelBadge = levelBadge;
    this.levelBar = levelBar;
    this.levelTextView = levelTextView;
    this.lytRoot = lytRoot;
    this.nicknameEditText = nicknameEditText;
    this.premiumImage = premiumImage;
    this.profileContainer = profileContainer;
    this.profileProgressBar = profileProgressBar;
    this.save = save;
    this.userName = userName;
  }

  /**
   * Returns either the view that bind was given or the view that inflate created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build layout params for the root;
   * attaching happens separately through addView. Passing attachToParent true requires a non-null
   * parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block missingId. The first
   * lookup that returns null breaks out of the block, leaving id set to that view's resource id
   * for the error message; reaching the end of the block means every view was found.
   */
  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    // Assigned before each lookup rather than after it, so that on a break it still holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.age_edit_text;
      // The result type is inferred from the variable it is assigned to. A view of an incompatible
      // class under this id therefore fails with a ClassCastException at this assignment instead
      // of producing null.
      TextView ageEditText = ViewBindings.findChildViewById(rootView, id);
      if (ageEditText == null) {
        break missingId;
      }

      id = R.id.avatar_change;
      RoundedImageView avatarChange = ViewBindings.findChildViewById(rootView, id);
      if (avatarChange == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.bio_edit_text;
      EditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.changeProfIcon;
      ImageView changeProfIcon = ViewBindings.findChildViewById(rootView, id);
      if (changeProfIcon == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_badge;
      RelativeLayout containerBadge = ViewBindings.findChildViewById(rootView, id);
      if (containerBadge == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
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

      id = R.id.level_text_view;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after all the earlier lookups have already succeeded.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.nickname_edit_text;
      EditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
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

      id = R.id.profile_progress_bar;
      CircularProgressBar profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.save;
      BIDTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, and lytRoot is passed for the public
      // one; both refer to the same object.
      return new FragmentProfileEditBinding((LinearLayout) rootView, ageEditText, avatarChange,
          avatarContainer, bioEditText, changeProfIcon, close, container, containerBadge,
          emailTextView, genderTextView, levelBadge, levelBar, levelTextView, lytRoot,
          nicknameEditText, premiumImage, profileContainer, profileProgressBar, save, userName);
    }
    // Turns the numeric ID into its resource name, such as "com.elratec.renretro:id/save", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no throws clause. Only the first missing
    // id is reported, even when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
