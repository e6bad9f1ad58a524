/*
 * Inflates or wraps the view_switch_call_message layout and binds three children, two
 * AppCompatImageViews and a SwitchCompat, under a RelativeLayout root. Both inflate overloads end
 * in bind, which looks them up in the order end_icon, start_icon, switchX1 and throws naming the
 * first absent id. Otherwise the private constructor stores all four references in final fields.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ViewSwitchCallMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView endIcon;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final SwitchCompat switchX1;

  private ViewSwitchCallMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView endIcon, @NonNull AppCompatImageView startIcon,
      @NonNull SwitchCompat switchX1) {
    this.rootView = rootView;
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.switchX1 = switchX1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the new root, not parent; the addView
    // below attaches it and requires parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_switch_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchCallMessageBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out with its id.
    int id;
    missingId: {
      id = R.id.end_icon;
      AppCompatImageView endIcon = rootView.findViewById(id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.start_icon;
      AppCompatImageView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.switchX1;
      SwitchCompat switchX1 = rootView.findViewById(id);
      if (switchX1 == null) {
        break missingId;
      }

      // All three lookups have passed here, so only a root that is not a RelativeLayout can still
      // fail, with ClassCastException.
      return new ViewSwitchCallMessageBinding((RelativeLayout) rootView, endIcon, startIcon,
          switchX1);
    }
    // For example, a layout lacking start_icon leaves id at that id after end_icon was found, and
    // the message names start_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
