/*
 * Binds the remove_chat layout, a LinearLayout root holding two Buttons, cancelID and okButtonID,
 * and a TextView textInputID. Inflating always goes through bind, which checks the three ids in
 * that order. It throws a NullPointerException naming the first one not found, so a finished
 * binding never holds a null reference.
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

public final class RemoveChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelID;

  @NonNull
  public final Button okButtonID;

  @NonNull
  public final TextView textInputID;

  private RemoveChatBinding(@NonNull LinearLayout rootView, @NonNull Button cancelID,
      @NonNull Button okButtonID, @NonNull TextView textInputID) {
    this.rootView = rootView;
    this.cancelID = cancelID;
    this.okButtonID = okButtonID;
    this.textInputID = textInputID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root; it is added to parent only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveChatBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelID;
      Button cancelID = rootView.findViewById(id);
      if (cancelID == null) {
        break missingId;
      }

      id = R.id.okButtonID;
      Button okButtonID = rootView.findViewById(id);
      if (okButtonID == null) {
        break missingId;
      }

      id = R.id.textInputID;
      // findViewById is generic, so a view under textInputID that is not a TextView throws
      // ClassCastException here instead of reaching the null check.
      TextView textInputID = rootView.findViewById(id);
      if (textInputID == null) {
        break missingId;
      }

      return new RemoveChatBinding((LinearLayout) rootView, cancelID, okButtonID, textInputID);
    }
    // id holds the last id assigned before the break; for example, it holds okButtonID when
    // cancelID was found but okButtonID was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
