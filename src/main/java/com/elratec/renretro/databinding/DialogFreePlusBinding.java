/*
 * Turns the dialog_free_plus layout into an object with typed references to a close area, a
 * purchase button, a logo container and a title. Either inflate overload builds the tree and hands
 * it to bind. bind checks the four children in field order and constructs the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogFreePlusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose is typed as a RelativeLayout, not a Button, so the view under btnClose must be a
   * RelativeLayout or a subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final Button btnContinuePurchase;

  @NonNull
  public final LinearLayout logoArea;

  @NonNull
  public final BIDTextView txTitle;

  private DialogFreePlusBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout btnClose,
      @NonNull Button btnContinuePurchase, @NonNull LinearLayout logoArea,
      @NonNull BIDTextView txTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinuePurchase = btnContinuePurchase;
    this.logoArea = logoArea;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreePlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreePlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout root, which bind needs. The parent, if
    // given, still supplies its layout parameters.
    View root = inflater.inflate(R.layout.dialog_free_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreePlusBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnClose;
      RelativeLayout btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinuePurchase;
      Button btnContinuePurchase = rootView.findViewById(id);
      if (btnContinuePurchase == null) {
        break missingId;
      }

      id = R.id.logo_area;
      LinearLayout logoArea = rootView.findViewById(id);
      if (logoArea == null) {
        break missingId;
      }

      id = R.id.txTitle;
      BIDTextView txTitle = rootView.findViewById(id);
      if (txTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; logoArea is a separate LinearLayout found by ID,
      // not the root.
      return new DialogFreePlusBinding((LinearLayout) rootView, btnClose, btnContinuePurchase,
          logoArea, txTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
