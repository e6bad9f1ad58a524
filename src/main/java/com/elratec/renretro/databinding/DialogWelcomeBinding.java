/*
 * Binds the dialog_welcome layout: a RelativeLayout root holding two TextViews, a Lottie animation
 * view, a plain View and a button, each exposed as a final field. The inflate overloads inflate
 * the layout, optionally add it to a parent, and hand the root to bind. bind looks up the five
 * children in a fixed order and throws on the first absent one. Otherwise it returns a binding
 * whose getRoot is the cast root.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogWelcomeBinding implements ViewBinding {
  /**
   * getRoot returns this field, so callers needing the dialog's content view use getRoot rather
   * than re-inflating.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LottieAnimationView imgConnecting;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView title;

  private DialogWelcomeBinding(@NonNull RelativeLayout rootView, @NonNull TextView description,
      @NonNull LottieAnimationView imgConnecting, @NonNull View line,
      @NonNull AppCompatButton okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.imgConnecting = imgConnecting;
    this.line = line;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent plus false yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added manually below. With
    // attachToParent true and parent null, addView throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelcomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // The lookups run description, img_connecting, line, ok_button, title. If both line and title
    // are missing, the message names line.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.img_connecting;
      LottieAnimationView imgConnecting = ViewBindings.findChildViewById(rootView, id);
      if (imgConnecting == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed only as View, so a view of any class under this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ok_button;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new DialogWelcomeBinding((RelativeLayout) rootView, description, imgConnecting, line,
          okButton, title);
    }
    // id still holds the id of the lookup that broke out, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
