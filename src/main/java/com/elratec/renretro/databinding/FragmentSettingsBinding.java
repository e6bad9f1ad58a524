/*
 * Binds the views of the fragment_settings layout to typed final fields: a LinearLayout root plus
 * 23 further references, including layout containers, text views, a SwitchCompat and a
 * RoundedImageView. A caller either inflates the layout with one of the two inflate methods or
 * hands bind an existing root. Both paths converge on bind, which looks up 22 children by resource
 * id in a fixed order and takes the root itself as lytRoot. The first child it cannot find ends
 * the search, and bind throws a NullPointerException naming that id. Because of this, a binding is
 * only ever returned with every field filled.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; lytRoot refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout containerBlindidplus;

  @NonNull
  public final LinearLayout containerClosePolicy;

  @NonNull
  public final LinearLayout containerContactUS;

  @NonNull
  public final LinearLayout containerDeleteAccount;

  /**
   * Unlike the other container fields, which are LinearLayouts, this one is typed as a
   * RelativeLayout, so a layout change to its class must match this type.
   */
  @NonNull
  public final RelativeLayout containerExt;

  @NonNull
  public final LinearLayout containerGoldTransaction;

  @NonNull
  public final LinearLayout containerHelp;

  @NonNull
  public final LinearLayout containerPassword;

  @NonNull
  public final LinearLayout containerProIcon;

  @NonNull
  public final BIDTextView deleteText;

  /**
   * Typed as SwitchCompat, so its checked state and listeners follow the AndroidX compat switch
   * class rather than the framework Switch.
   */
  @NonNull
  public final SwitchCompat iconSwitch;

  @NonNull
  public final RoundedImageView languageFlag;

  /**
   * Set from the root view itself, not found by id, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final BIDTextView text2;

  @NonNull
  public final BIDTextView text3;

  @NonNull
  public final BIDTextView text4;

  @NonNull
  public final BIDTextView text5;

  @NonNull
  public final BIDTextView text6;

  @NonNull
  public final BIDTextView textChangeIcon;

  /**
   * Typed as a plain TextView, while most other text fields in this binding are BIDTextView.
   */
  @NonNull
  public final TextView textNavigateSub;

  @NonNull
  public final BIDTextView userName;

  /**
   * Private, so the only way to obtain an instance is through bind or inflate, which have already
   * checked each argument.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout containerBlindidplus, @NonNull LinearLayout containerClosePolicy,
      @NonNull LinearLayout containerContactUS, @NonNull LinearLayout containerDeleteAccount,
      @NonNull RelativeLayout containerExt, @NonNull LinearLayout containerGoldTransaction,
      @NonNull LinearLayout containerHelp, @NonNull LinearLayout containerPassword,
      @NonNull LinearLayout containerProIcon, @NonNull BIDTextView deleteText,
      @NonNull SwitchCompat iconSwitch, @NonNull RoundedImageView languageFlag,
      @NonNull LinearLayout lytRoot, @NonNull ImageView settingIcon, @NonNull BIDTextView text2,
      @NonNull BIDTextView text3, @NonNull BIDTextView text4, @NonNull BIDTextView text5,
      @NonNull BIDTextView text6, @NonNull BIDTextView textChangeIcon,
      @NonNull TextView textNavigateSub, @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.close = close;
    this.containerBlindidplus = containerBlindidplus;
    this.containerClosePolicy = containerClosePolicy;
    this.containerContactUS = containerContactUS;
    this.containerDeleteAccount = containerDeleteAccount;
    this.containerExt = containerExt;
    this.containerGoldTransaction = containerGoldTransaction;
    this.containerHelp = containerHelp;
    this.containerPassword = containerPassword;
    this.containerProIcon = containerProIcon;
    this.deleteText = deleteText;
    this.iconSwitch = iconSwitch;
    this.languageFlag = languageFlag;
    this.lytRoot = lytRoot;
    this.settingIcon = settingIcon;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textChangeIcon = textChangeIcon;
    this.textNavigateSub = textNavigateSub;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither given parent layout params nor
   * attached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, lets the inflater size the root's layout params; attaching is a separate
   * addView call. Passing attachToParent true with a null parent would fail at that call, so a
   * parent is needed whenever attaching is requested.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated root goes through the same checks as a root passed directly to bind.
    return bind(root);
  }

  /**
   * Runs all lookups inside the labeled block missingId. A null result breaks out with id naming
   * that view, while falling through to the return means every required child was found.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it holds the id of the lookup that
    // failed.
    int id;
    missingId: {
      id = R.id.close;
      // The generic result takes the type of this variable, so a view of a different class stored
      // under this id fails with a ClassCastException here rather than returning null.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container_blindidplus;
      LinearLayout containerBlindidplus = ViewBindings.findChildViewById(rootView, id);
      if (containerBlindidplus == null) {
        break missingId;
      }

      id = R.id.container_close_policy;
      LinearLayout containerClosePolicy = ViewBindings.findChildViewById(rootView, id);
      if (containerClosePolicy == null) {
        break missingId;
      }

      id = R.id.container_ContactUS;
      LinearLayout containerContactUS = ViewBindings.findChildViewById(rootView, id);
      if (containerContactUS == null) {
        break missingId;
      }

      id = R.id.container_deleteAccount;
      LinearLayout containerDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerDeleteAccount == null) {
        break missingId;
      }

      id = R.id.container_ext;
      RelativeLayout containerExt = ViewBindings.findChildViewById(rootView, id);
      if (containerExt == null) {
        break missingId;
      }

      id = R.id.container_gold_transaction;
      LinearLayout containerGoldTransaction = ViewBindings.findChildViewById(rootView, id);
      if (containerGoldTransaction == null) {
        break missingId;
      }

      id = R.id.container_help;
      LinearLayout containerHelp = ViewBindings.findChildViewById(rootView, id);
      if (containerHelp == null) {
        break missingId;
      }

      id = R.id.container_password;
      LinearLayout containerPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerPassword == null) {
        break missingId;
      }

      id = R.id.container_proIcon;
      LinearLayout containerProIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerProIcon == null) {
        break missingId;
      }

      id = R.id.deleteText;
      BIDTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.iconSwitch;
      SwitchCompat iconSwitch = ViewBindings.findChildViewById(rootView, id);
      if (iconSwitch == null) {
        break missingId;
      }

      id = R.id.languageFlag;
      RoundedImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after all the
      // lookups above it have passed.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.text2;
      BIDTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      BIDTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      BIDTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      BIDTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      BIDTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.textChangeIcon;
      BIDTextView textChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (textChangeIcon == null) {
        break missingId;
      }

      id = R.id.textNavigateSub;
      TextView textNavigateSub = ViewBindings.findChildViewById(rootView, id);
      if (textNavigateSub == null) {
        break missingId;
      }

      id = R.id.userName;
      BIDTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as lytRoot, giving the
      // binding two references to the same view.
      return new FragmentSettingsBinding((LinearLayout) rootView, close, containerBlindidplus,
          containerClosePolicy, containerContactUS, containerDeleteAccount, containerExt,
          containerGoldTransaction, containerHelp, containerPassword, containerProIcon, deleteText,
          iconSwitch, languageFlag, lytRoot, settingIcon, text2, text3, text4, text5, text6,
          textChangeIcon, textNavigateSub, userName);
    }
    // Turns the numeric ID into its resource name, such as "com.elratec.renretro:id/userName",
    // so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent,
    // because the break exits at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
