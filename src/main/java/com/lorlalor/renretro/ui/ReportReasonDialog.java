/*
 * Dialog where the user picks a report reason from a radio group. Pressing report with a reason
 * checked maps it to a Call.UserResponse, records analytics events, passes the response to the
 * listener and closes. With nothing checked, it records a cancel event and shows a toast. Cancel
 * or a touch outside only dismisses.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.Call;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.lorlalor.renretro.utils.BIDReporter;
import com.lorlalor.renretro.utils.BIDUtil;

public class ReportReasonDialog extends Dialog {

    private RadioGroup reasonsRadioGroup;

    private ReportReasonDialogListener callback;

    public ReportReasonDialog(Context context, ReportReasonDialogListener callback) {
        super(context);
        // init must run first, because it sets the content view that the findViewById calls below
        // search.
        init(context);

        reasonsRadioGroup = findViewById(R.id.report_reasons);

        AppCompatButton reportButton = findViewById(R.id.report);
        reportButton.setOnClickListener(reportOnClickListener);

        final BIDTextView cancel = findViewById(com.elratec.renretro.R.id.cancel);
        cancel.setOnClickListener(view -> dismiss());

        BIDAppReporter.getInstance().reportReportView();

        // The callback is read only in the report click handler, which cannot run before the
        // constructor finishes.
        this.callback = callback;
    }

    private View.OnClickListener reportOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (hasSelectedAReason()) {

                Call.UserResponse response = getTheTextOfSelectedButton();

                BIDAppReporter.getInstance().reportComplaint(response);
                // The listener is called before the generic report events are sent and before
                // dismiss.
                callback.onReported(response);

                BIDAppReporter.getInstance().reportReport();
                BIDReporter.INSTANCE.reportReport();

                dismiss();

            } else {
                BIDReporter.INSTANCE.reportCancelReport();
                Toast.makeText(getContext(), getContext().getString(R.string.dialog_report_reason_missing_selection), Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void init(Context context) {
        setCanceledOnTouchOutside(true);
        // requestWindowFeature must come before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_report_reason);
    }

    private boolean hasSelectedAReason() {
        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        return (reasonsRadioGroup.getCheckedRadioButtonId() != -1);
    }

    /**
     * Maps a button's id to its response and logs which reason was picked; any other id yields the
     * generic UserResponseReport and logs nothing.
     */
    private Call.UserResponse responseByUIComponent(View view) {
        switch(view.getId()) {

            case R.id.ad:
                BIDAppReporter.getInstance().reportReporterX(R.id.ad);
                return Call.UserResponse.UserResponseReportAd;

            case R.id.assault:
                BIDAppReporter.getInstance().reportReporterX(R.id.assault);
                return Call.UserResponse.UserResponseReportAssault;

            case R.id.swear:
                BIDAppReporter.getInstance().reportReporterX(R.id.swear);
                return Call.UserResponse.UserResponseReportSwear;

            case R.id.threat:
                BIDAppReporter.getInstance().reportReporterX(R.id.threat);
                return Call.UserResponse.UserResponseReportThreat;

            case R.id.other:
                BIDAppReporter.getInstance().reportReporterX(R.id.other);
                return Call.UserResponse.UserResponseReportOther;

            default:
                return Call.UserResponse.UserResponseReport;
        }
    }

    /**
     * Resolves the checked id to its view, then to its child index, then back to the child, which
     * is cast to RadioButton. Call it only after hasSelectedAReason returns true.
     */
    private Call.UserResponse getTheTextOfSelectedButton() {

        int selectedId = reasonsRadioGroup.getCheckedRadioButtonId();
        View selectedRadioView = reasonsRadioGroup.findViewById(selectedId);
        int selectedRadioButtonIndex = reasonsRadioGroup.indexOfChild(selectedRadioView);

        RadioButton selectedRadioButton = (RadioButton) reasonsRadioGroup.getChildAt(selectedRadioButtonIndex);
        Call.UserResponse response = responseByUIComponent(selectedRadioButton);

        BIDUtil.getInstance().printer(this.toString(), "RG selected = " + response.toString());
        return response;
    }

    public interface ReportReasonDialogListener {
        void onReported(Call.UserResponse response);
    }
}
