/*
 * Binds the ios_progress_dialog layout, whose RelativeLayout root is itself one of the exposed
 * views, alongside a message text, a CamomileSpinner and a title frame with its icon and text.
 * inflate builds the tree and calls bind. bind finds the children by id and passes them to the
 * constructor, and a missing child stops bind with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;

public final class IosProgressDialogBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field, because bind passes the one root view
   * twice; getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView message;

  /**
   * Not looked up by id: it is the root view itself, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CamomileSpinner spinner;

  @NonNull
  public final LinearLayout titleFrame;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView titleText;

  private IosProgressDialogBinding(@NonNull RelativeLayout rootView_, @NonNull TextView message,
      @NonNull RelativeLayout rootView, @NonNull CamomileSpinner spinner,
      @NonNull LinearLayout titleFrame, @NonNull ImageView titleIcon, @NonNull TextView titleText) {
    this.rootView_ = rootView_;
    this.message = message;
    this.rootView = rootView;
    this.spinner = spinner;
    this.titleFrame = titleFrame;
    this.titleIcon = titleIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static IosProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ios_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosProgressDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast comes after the message lookup, so a root of the wrong type throws
      // ClassCastException only once message has been found, and before spinner is looked up.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.spinner;
      CamomileSpinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_frame;
      LinearLayout titleFrame = rootView.findViewById(id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so both root fields refer to one
      // view.
      return new IosProgressDialogBinding((RelativeLayout) rootView, message, rootView_, spinner,
          titleFrame, titleIcon, titleText);
    }
    // For example, if message, spinner and title_frame exist but title_icon does not, id still
    // holds R.id.title_icon here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
