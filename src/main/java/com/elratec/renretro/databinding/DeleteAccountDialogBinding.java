/*
 * Binds the delete_account_dialog layout under a LinearLayout root: an action button, a
 * CaptchaLayout, a dismiss image, an EditText with a TextView for its error, and text views for
 * gaveUp, message and title. The inflate overloads inflate the layout and hand it to bind, which
 * can also adopt a view inflated elsewhere. bind looks up the eight children in declaration order
 * and either builds the binding or throws naming the first id it cannot find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.capcha.CaptchaLayout;

public final class DeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final CaptchaLayout captchaLayout;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final EditText edittextVerify;

  @NonNull
  public final TextView errorVerify;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Parameters are matched by position, and errorVerify, gaveUp, message and title are all
   * TextView. An out-of-order call from bind would still compile and mix up which field holds
   * which text.
   */
  private DeleteAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull CaptchaLayout captchaLayout, @NonNull ImageView dismiss,
      @NonNull EditText edittextVerify, @NonNull TextView errorVerify, @NonNull TextView gaveUp,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.captchaLayout = captchaLayout;
    this.dismiss = dismiss;
    this.edittextVerify = edittextVerify;
    this.errorVerify = errorVerify;
    this.gaveUp = gaveUp;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent shapes the root's layout params. The root is attached only by the addView
    // below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.captcha_layout;
      // The CaptchaLayout must be present in the layout under this id. If it is absent the binding
      // cannot be created at all, since every child here is required and there is no optional
      // path.
      CaptchaLayout captchaLayout = ViewBindings.findChildViewById(rootView, id);
      if (captchaLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.edittextVerify;
      EditText edittextVerify = ViewBindings.findChildViewById(rootView, id);
      if (edittextVerify == null) {
        break missingId;
      }

      id = R.id.errorVerify;
      TextView errorVerify = ViewBindings.findChildViewById(rootView, id);
      if (errorVerify == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DeleteAccountDialogBinding((LinearLayout) rootView, action, captchaLayout, dismiss,
          edittextVerify, errorVerify, gaveUp, message, title);
    }
    // For example, with action, captcha_layout and dismiss present but edittextVerify absent, the
    // fourth check breaks with id at R.id.edittextVerify. getResourceName then turns that id into
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
