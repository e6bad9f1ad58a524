/*
 * Inflates the dialog_accept layout, or wraps a view that is already inflated, and exposes two
 * buttons, a text view, a BIDAvatar and a BIDTextView as typed final fields. Both inflate
 * overloads end in bind, which finds every child by ID before the constructor runs, so any binding
 * it returns has every field set. A missing child instead raises a NullPointerException that names
 * the first absent ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

public final class DialogAcceptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonDeny;

  @NonNull
  public final TextView textInputID;

  @NonNull
  public final BIDAvatar userAvatar;

  @NonNull
  public final BIDTextView userName;

  private DialogAcceptBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAccept,
      @NonNull Button buttonDeny, @NonNull TextView textInputID, @NonNull BIDAvatar userAvatar,
      @NonNull BIDTextView userName) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonDeny = buttonDeny;
    this.textInputID = textInputID;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent. The parent is still passed so it can supply layout parameters, and addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.dialog_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.buttonAccept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.buttonDeny;
      Button buttonDeny = rootView.findViewById(id);
      if (buttonDeny == null) {
        break missingId;
      }

      id = R.id.textInputID;
      TextView textInputID = rootView.findViewById(id);
      if (textInputID == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      BIDAvatar userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      // userName is found through an ID constant from a different R class than the other lookups,
      // so the layout's view must carry that ID for this step to succeed.
      id = dormedor.com.amr_adapter_prinerel.R.id.zoneName;
      BIDTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the root element to be a LinearLayout; any other type fails here with
      // ClassCastException.
      return new DialogAcceptBinding((LinearLayout) rootView, buttonAccept, buttonDeny,
          textInputID, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
