/*
 * Binds the dialog_underconstractor layout, whose root is a CardView, to six child views: two
 * buttons, an animation, a divider, a nickname text and a title. inflate builds the tree and calls
 * bind; bind finds each child by id in turn and either throws for the first one not found or
 * returns a fully set object. Callers read the fields directly and use getRoot to place the card.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elratec.renretro.R;

public final class DialogUnderconstractorBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted dialogs, this root is a CardView; bind casts to it, so a layout
   * with another root class fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton dismiss;

  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatButton okay;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all six children found.
   */
  private DialogUnderconstractorBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton dismiss, @NonNull LottieAnimationView image, @NonNull View line,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatButton okay, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
    this.image = image;
    this.line = line;
    this.nickname = nickname;
    this.okay = okay;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnderconstractorBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the card is inflated detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnderconstractorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_underconstractor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnderconstractorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // At the break, id names the first absent view in field order, e.g. image when dismiss was
    // found but image was not.
    missingId: {
      id = R.id.dismiss;
      AppCompatButton dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.image;
      LottieAnimationView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as plain View, so any widget class with this id passes the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.okay;
      AppCompatButton okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogUnderconstractorBinding((CardView) rootView, dismiss, image, line, nickname,
          okay, title);
    }
    // Gives the failing view's full resource name, such as package:id/okay, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
