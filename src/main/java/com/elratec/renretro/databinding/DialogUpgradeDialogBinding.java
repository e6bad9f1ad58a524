/*
 * Wraps the dialog_upgrade_dialog layout, whose root is a RelativeLayout, and exposes its two
 * buttons, its divider view and its title and description text views as typed final fields.
 * Callers go through either inflate overload, which inflates the layout and passes the new root to
 * bind, or call bind directly on a root they already inflated. bind resolves each required child
 * in a fixed order and returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class DialogUpgradeDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatButton dissmis;

    @NonNull
    public final View line;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final AppCompatButton upgradeButton;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private DialogUpgradeDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton dissmis, @NonNull View line,
            @NonNull TextView textViewDescription, @NonNull TextView textViewTitle,
            @NonNull AppCompatButton upgradeButton) {
        this.rootView = rootView;
        this.dissmis = dissmis;
        this.line = line;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the view is created with no parent, so its root
     * layout params are not resolved against any container and nothing is attached.
     */
    @NonNull
    public static DialogUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, because with true LayoutInflater
        // returns the parent instead of the new view, and bind would then search and cast the
        // wrong view; attaching is done by hand just below.
        View root = inflater.inflate(R.layout.dialog_upgrade_dialog, parent, false);
        // addView runs only on request, and then parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup in progress, so when a break leaves the labeled
        // block it still names the child that was not found.
        int id;
        missingId: {
            id = R.id.dissmis;
            AppCompatButton dissmis = rootView.findViewById(id);
            if (dissmis == null) {
                break missingId;
            }

            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.textView_description;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textView_title;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.upgrade_button;
            AppCompatButton upgradeButton = rootView.findViewById(id);
            if (upgradeButton == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast also requires the root itself
            // to be a RelativeLayout.
            return new DialogUpgradeDialogBinding((RelativeLayout) rootView, dissmis, line,
                    textViewDescription, textViewTitle, upgradeButton);
        }
        // getResourceName gives the package-qualified name, so if the line view is missing, id
        // still equals R.id.line and the message ends in ":id/line".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
