/*
 * Binds a layout whose FrameLayout root holds an ImageView, imgLogo, and a TextView, status. Each
 * inflate overload hands the inflated root to bind. bind finds both ids in that order and builds a
 * holder of final references, or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ActivityQbloginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  /**
   * status must be a TextView or subclass at its id; any other class makes the lookup in bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextView status;

  private ActivityQbloginBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQbloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQbloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so root is this layout's FrameLayout. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_qblogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQbloginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // imgLogo is checked first, so when both ids are absent only imgLogo is reported. Fixing it
    // exposes the status error on the next bind.
    missingId: {
      id = R.id.imgLogo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new ActivityQbloginBinding((FrameLayout) rootView, imgLogo, status);
    }
    // The name comes from the view's Resources, so the message carries a readable name, such as
    // one ending in id/status, instead of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
