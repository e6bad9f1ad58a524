/*
 * Wraps the dialog_blindmessage_full layout, whose root is a CardView, and exposes two buttons, a
 * nickname text, a title and a view called line. Inflating and binding are separate steps, so an
 * existing view can be bound directly. bind finds every child before it builds the object, and it
 * throws a NullPointerException with the resource name of the first child it cannot find.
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

import com.elratec.renretro.R;

public final class DialogBlindmessageFullBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton dismiss;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatButton okay;

  @NonNull
  public final TextView title;

  private DialogBlindmessageFullBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton dismiss, @NonNull View line, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatButton okay, @NonNull TextView title) {
    this.rootView = rootView;
    this.dismiss = dismiss;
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
  public static DialogBlindmessageFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlindmessageFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the view, so the CardView root comes
    // back, with layout parameters taken from any parent given.
    View root = inflater.inflate(R.layout.dialog_blindmessage_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlindmessageFullBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Here, and for nickname and okay below, the ID constants come from a separate R class and
      // their names differ from the field names. The layout must use these exact IDs for the
      // lookups to succeed.
      id = dormedor.com.amr_adapter_prinerel.R.id.end;
      AppCompatButton dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The generic findViewById result is cast to AppCompatTextView on assignment, so a view of
      // another class under this ID throws ClassCastException instead of returning null.
      id = dormedor.com.amr_adapter_prinerel.R.id.rewarded_interstitial_control_view;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorDown;
      AppCompatButton okay = rootView.findViewById(id);
      if (okay == null) {
        break missingId;
      }

      id = prinerel.sdk.R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even when every child was
      // found.
      return new DialogBlindmessageFullBinding((CardView) rootView, dismiss, line, nickname, okay,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
