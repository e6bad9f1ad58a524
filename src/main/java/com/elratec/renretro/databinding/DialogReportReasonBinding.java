/*
 * Binds the dialog_report_reason layout: a LinearLayout root plus eleven child views, among them
 * five BIDRadioButton options, a RadioGroup, a report button and a cancel text, each exposed as a
 * final field. inflate creates the tree and hands it to bind; bind looks up every child by id,
 * stops at the first one not found and throws, and builds the object only when all are present.
 * Callers then read the fields directly instead of calling findViewById. Nothing here reads or
 * changes the views' state.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.BIDRadioButton;
import com.elratec.renretro.ui.BIDTextView;

public final class DialogReportReasonBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot; bind casts its argument to LinearLayout, so a different
   * root class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ad, assault, other, swear and threat are the five BIDRadioButton fields; bind requires each
   * one, so removing any of them from the layout makes every bind throw rather than leaving a null
   * field.
   */
  @NonNull
  public final BIDRadioButton ad;

  @NonNull
  public final BIDRadioButton assault;

  @NonNull
  public final LinearLayout bottomArea;

  @NonNull
  public final BIDTextView cancel;

  @NonNull
  public final FrameLayout chooseArea;

  @NonNull
  public final BIDRadioButton other;

  @NonNull
  public final AppCompatButton report;

  @NonNull
  public final TextView reportReason;

  /**
   * Looked up on its own, like the buttons; bind does not check that the five buttons actually sit
   * inside this group.
   */
  @NonNull
  public final RadioGroup reportReasons;

  @NonNull
  public final BIDRadioButton swear;

  @NonNull
  public final BIDRadioButton threat;

  /**
   * Receives only views that bind has already found, so no field can be null after construction.
   */
  private DialogReportReasonBinding(@NonNull LinearLayout rootView, @NonNull BIDRadioButton ad,
      @NonNull BIDRadioButton assault, @NonNull LinearLayout bottomArea,
      @NonNull BIDTextView cancel, @NonNull FrameLayout chooseArea, @NonNull BIDRadioButton other,
      @NonNull AppCompatButton report, @NonNull TextView reportReason,
      @NonNull RadioGroup reportReasons, @NonNull BIDRadioButton swear,
      @NonNull BIDRadioButton threat) {
    this.rootView = rootView;
    this.ad = ad;
    this.assault = assault;
    this.bottomArea = bottomArea;
    this.cancel = cancel;
    this.chooseArea = chooseArea;
    this.other = other;
    this.report = report;
    this.reportReason = reportReason;
    this.reportReasons = reportReasons;
    this.swear = swear;
    this.threat = threat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case, then attaches by hand; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReportReasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups follow field order, so when several ids are absent the message names the first
    // one here, e.g. ad before threat.
    missingId: {
      id = R.id.ad;
      BIDRadioButton ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.assault;
      BIDRadioButton assault = ViewBindings.findChildViewById(rootView, id);
      if (assault == null) {
        break missingId;
      }

      id = R.id.bottom_area;
      LinearLayout bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.cancel;
      BIDTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_area;
      FrameLayout chooseArea = ViewBindings.findChildViewById(rootView, id);
      if (chooseArea == null) {
        break missingId;
      }

      id = R.id.other;
      BIDRadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // report_reason and report_reasons are separate ids; if the layout swapped them, the
      // assignments would fail with ClassCastException, since one must be a TextView and the other
      // a RadioGroup.
      id = R.id.report_reason;
      TextView reportReason = ViewBindings.findChildViewById(rootView, id);
      if (reportReason == null) {
        break missingId;
      }

      id = R.id.report_reasons;
      RadioGroup reportReasons = ViewBindings.findChildViewById(rootView, id);
      if (reportReasons == null) {
        break missingId;
      }

      id = R.id.swear;
      BIDRadioButton swear = ViewBindings.findChildViewById(rootView, id);
      if (swear == null) {
        break missingId;
      }

      id = R.id.threat;
      BIDRadioButton threat = ViewBindings.findChildViewById(rootView, id);
      if (threat == null) {
        break missingId;
      }

      return new DialogReportReasonBinding((LinearLayout) rootView, ad, assault, bottomArea, cancel,
          chooseArea, other, report, reportReason, reportReasons, swear, threat);
    }
    // id still holds the id that failed, and getResourceName turns it into its full name, such as
    // package:id/swear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
