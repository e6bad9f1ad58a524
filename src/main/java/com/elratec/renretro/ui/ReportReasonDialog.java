/*
 * Shows a title-less dialog with a radio group of complaint reasons, a report button and a cancel
 * button. The constructor inflates the layout first, then looks up the views, wires the buttons,
 * and stores the caller's listener. Pressing report with a reason checked turns the checked radio
 * button into a Call.UserResponse, sends analytics, passes the response to the listener and closes
 * the dialog. With nothing checked, it shows a toast and stays open. Cancel only dismisses.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.elratec.renretro.R;
import com.elratec.renretro.model.Call;
import com.elratec.renretro.utils.BIDAppReporter;
import com.elratec.renretro.utils.BIDReporter;
import com.elratec.renretro.utils.BIDUtil;

/**
 * A dialog which presents the user the reasons for a complaint.
 */
public class ReportReasonDialog extends Dialog {
    /* Interface(s) */
    public interface ReportReasonDialogListener {
        void onReported(Call.UserResponse response);
    }

    /* Visual Component(s) */
    public RadioGroup reasonsRadioGroup;
    public AppCompatButton reportButton;

    /* Component(s) */
    public ReportReasonDialogListener callback;

    public ReportReasonDialog(@NonNull Context context, ReportReasonDialogListener callback) {
        super(context);
        // Must run before the findViewById calls, because the views exist only after
        // setContentView; without it the lookups find nothing and setting the click listener
        // fails.
        init(context);

        reasonsRadioGroup = (RadioGroup) findViewById(R.id.report_reasons);
        reportButton = (AppCompatButton) findViewById(R.id.report);

        reportButton.setOnClickListener(reportOnClickListener);

        BIDTextView cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(v -> dismiss());

        // Analytics
        BIDAppReporter.getInstance().reportReportView();

        // Stored after the click listener is wired, which is harmless because clicks can only
        // arrive once the dialog is shown, after the constructor returns.
        this.callback = callback;
    }

    private void init(@NonNull Context context) {
        setCanceledOnTouchOutside(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_reason);
    }

    private boolean hasSelectedAReason() {
        int checkedRadio = reasonsRadioGroup.getCheckedRadioButtonId();
        // RadioGroup reports -1 when no button in the group is checked.
        return checkedRadio != -1;
    }

    /**
     * Compares the button's id against the five known reason ids and logs analytics for the one
     * that matches. Any other id falls back to the generic UserResponseReport, with no analytics
     * event.
     */
    private Call.UserResponse responseByUIComponent(View responseButton) {
        if (responseButton.getId() == R.id.threat) {
            BIDAppReporter.getInstance().reportReporterX(R.id.threat);
            return Call.UserResponse.UserResponseReportThreat;
        } else if (responseButton.getId() == R.id.ad) {
            BIDAppReporter.getInstance().reportReporterX(R.id.ad);
            return Call.UserResponse.UserResponseReportAd;
        } else if (responseButton.getId() == R.id.swear) {
            BIDAppReporter.getInstance().reportReporterX(R.id.swear);
            return Call.UserResponse.UserResponseReportSwear;
        } else if (responseButton.getId() == R.id.other) {
            BIDAppReporter.getInstance().reportReporterX(R.id.other);
            return Call.UserResponse.UserResponseReportOther;
        } else if (responseButton.getId() == R.id.assault) {
            BIDAppReporter.getInstance().reportReporterX(R.id.assault);
            return Call.UserResponse.UserResponseReportAssault;
        }
        return Call.UserResponse.UserResponseReport;
    }

    /**
     * Resolves the checked id to a view, then to its child index, then back to the child at that
     * index. Precondition: a reason must be checked, which the report listener ensures by calling
     * hasSelectedAReason first.
     */
    public Call.UserResponse getTheTextOfSelectedButton() {
        // get selected radio button from radioGroup
        int selectedId = reasonsRadioGroup.getCheckedRadioButtonId();

        // find the radiobutton by returned id
        View radioButton = reasonsRadioGroup.findViewById(selectedId);

        int idx = reasonsRadioGroup.indexOfChild(radioButton);

        RadioButton r = (RadioButton) reasonsRadioGroup.getChildAt(idx);

        Call.UserResponse response =  responseByUIComponent(r);

        BIDUtil.getInstance().printer(this.toString(), "RG selected = " + response.toString());
        return response;
    }

    private View.OnClickListener reportOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (hasSelectedAReason()) {
                // On success, the order is: complaint analytics, listener callback, report events
                // to both reporters, then dismiss.
                Call.UserResponse response = getTheTextOfSelectedButton();
                // Analytics
                BIDAppReporter.getInstance().reportComplaint(response);
                callback.onReported(response);
                BIDAppReporter.getInstance().reportReport();
                BIDReporter.INSTANCE.reportReport();
                dismiss();
            } else {
                // Logged as a cancelled report even though the dialog stays open for another try.
                BIDReporter.INSTANCE.reportCancelReport();
                Toast.makeText(getContext(),
                        getContext().getString(R.string.dialog_report_reason_missing_selection),
                        Toast.LENGTH_SHORT).show();
            }
        }
    };
}
