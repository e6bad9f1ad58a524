/*
 * Binds the dialog_report_why layout: a LinearLayout root with an action button, a dismiss image,
 * two text views and five check boxes, all exposed as final fields. inflate builds the tree and
 * passes it to bind; bind checks each child id in order and either throws for the first one not
 * found or calls the private constructor with all nine. Callers then use the fields instead of
 * calling findViewById.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;

public final class DialogReportWhyBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a root that is not a LinearLayout throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button action;

  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView gaveUp;

  @NonNull
  public final TextView reportReason;

  /**
   * switch1 to switch5 are CheckBoxes, so each keeps its own checked state, and several can be
   * checked at the same time.
   */
  @NonNull
  public final CheckBox switch1;

  @NonNull
  public final CheckBox switch2;

  @NonNull
  public final CheckBox switch3;

  @NonNull
  public final CheckBox switch4;

  @NonNull
  public final CheckBox switch5;

  /**
   * Reached only through bind, so every stored view has been found and is non-null.
   */
  private DialogReportWhyBinding(@NonNull LinearLayout rootView, @NonNull Button action,
      @NonNull ImageView dismiss, @NonNull TextView gaveUp, @NonNull TextView reportReason,
      @NonNull CheckBox switch1, @NonNull CheckBox switch2, @NonNull CheckBox switch3,
      @NonNull CheckBox switch4, @NonNull CheckBox switch5) {
    this.rootView = rootView;
    this.action = action;
    this.dismiss = dismiss;
    this.gaveUp = gaveUp;
    this.reportReason = reportReason;
    this.switch1 = switch1;
    this.switch2 = switch2;
    this.switch3 = switch3;
    this.switch4 = switch4;
    this.switch5 = switch5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportWhyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportWhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; a non-null parent still supplies layout params, which
    // addView uses. attachToParent true with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.dialog_report_why, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportWhyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: if action and switch5 are both absent, the message names
    // action.
    missingId: {
      id = R.id.action;
      Button action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.dismiss;
      ImageView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaveUp;
      TextView gaveUp = ViewBindings.findChildViewById(rootView, id);
      if (gaveUp == null) {
        break missingId;
      }

      // report_reason also appears in the report-reason binding; each bind searches only its own
      // rootView, so the shared name does not mix up the two dialogs.
      id = R.id.report_reason;
      TextView reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      id = R.id.switch1;
      // findChildViewById looks only below rootView; a view with this id that is not a CheckBox
      // fails this assignment with ClassCastException.
      CheckBox switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.switch2;
      CheckBox switch2 = ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.switch3;
      CheckBox switch3 = ViewBindings.findChildViewById(rootView, id);
      if (switch3 == null) {
        break missingId;
      }

      id = R.id.switch4;
      CheckBox switch4 = ViewBindings.findChildViewById(rootView, id);
      if (switch4 == null) {
        break missingId;
      }

      id = R.id.switch5;
      CheckBox switch5 = ViewBindings.findChildViewById(rootView, id);
      if (switch5 == null) {
        break missingId;
      }

      return new DialogReportWhyBinding((LinearLayout) rootView, action, dismiss, gaveUp,
          reportReason, switch1, switch2, switch3, switch4, switch5);
    }
    // Builds the message from the id left over from the last lookup, e.g. package:id/switch3 when
    // that check box was the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
