/*
 * Wraps exit_dialog, a LinearLayout root holding two Buttons (cancelID and okButtonID) and a
 * TextView (textInputID). inflate creates the tree and passes its root to bind, which finds the
 * three children in order. bind returns the binding only if each child is present; otherwise it
 * throws a NullPointerException with the name of the first missing ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelID;

    @NonNull
    public final Button okButtonID;

    @NonNull
    public final TextView textInputID;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelID,
            @NonNull Button okButtonID, @NonNull TextView textInputID) {
        this.rootView = rootView;
        this.cancelID = cancelID;
        this.okButtonID = okButtonID;
        this.textInputID = textInputID;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the dialog view is inflated on its own.
     */
    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because an attached inflate returns the parent, not
        // this layout's root; addView below does the attaching.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break out of the block leaves the failing ID in it;
        // the checks stop at the first miss.
        int id;
        missingId: {
            id = R.id.cancelID;
            // findViewById is generic, so a view with this ID but a different class fails with a
            // ClassCastException here rather than the missing-view error.
            Button cancelID = rootView.findViewById(id);
            if (cancelID == null) {
                break missingId;
            }

            id = R.id.okButtonID;
            Button okButtonID = rootView.findViewById(id);
            if (okButtonID == null) {
                break missingId;
            }

            id = R.id.textInputID;
            TextView textInputID = rootView.findViewById(id);
            if (textInputID == null) {
                break missingId;
            }

            // Reached only when all three children were found; the root must be a LinearLayout for
            // the cast to succeed.
            return new ExitDialogBinding((LinearLayout) rootView, cancelID, okButtonID,
                    textInputID);
        }
        // The message carries the package-qualified resource name, e.g. one ending in
        // ":id/okButtonID" if the OK button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
