/*
 * Wraps dialog_year_picker, a LinearLayout root holding two NumberPickers, one for month and one
 * for year. Callers inflate the layout, or pass an already inflated root to bind, and get back a
 * binding with both pickers resolved; if either picker is absent, bind throws a
 * NullPointerException naming it.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class DialogYearPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NumberPicker pickerMonth;

    @NonNull
    public final NumberPicker pickerYear;

    private DialogYearPickerBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPicker pickerMonth, @NonNull NumberPicker pickerYear) {
        this.rootView = rootView;
        this.pickerMonth = pickerMonth;
        this.pickerYear = pickerYear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, by delegating to the three-argument overload.
     */
    @NonNull
    public static DialogYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogYearPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, because with attachToRoot true LayoutInflater returns the
        // parent, which bind would then try to cast to LinearLayout.
        View root = inflater.inflate(R.layout.dialog_year_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogYearPickerBinding bind(@NonNull View rootView) {
        // id tracks the current lookup: if picker_month is missing, the error names picker_month
        // and picker_year is never looked up.
        int id;
        missingId: {
            id = R.id.picker_month;
            NumberPicker pickerMonth = rootView.findViewById(id);
            if (pickerMonth == null) {
                break missingId;
            }

            id = R.id.picker_year;
            NumberPicker pickerYear = rootView.findViewById(id);
            if (pickerYear == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
            return new DialogYearPickerBinding((LinearLayout) rootView, pickerMonth, pickerYear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
