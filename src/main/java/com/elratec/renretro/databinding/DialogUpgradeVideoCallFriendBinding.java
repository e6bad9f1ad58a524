/*
 * Wraps the dialog_upgrade_video_call_friend layout: a RelativeLayout root with three
 * AppCompatButtons, a LinearLayout button container, a divider view and four AppCompatTextViews
 * for title, description, limits and warning. inflate builds the view tree and hands its root to
 * bind, which checks nine children in a fixed order. bind either returns a binding holding all of
 * them or throws a NullPointerException naming the first ID it could not find. The fields are
 * final and set once in the private constructor, so a binding refers to the same views for its
 * whole lifetime.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;

public final class DialogUpgradeVideoCallFriendBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton buttonCallFriendWithVideo;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final AppCompatButton buttonUpgradeToPlus;

    @NonNull
    public final AppCompatButton dissmis;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView textViewDescription;

    @NonNull
    public final AppCompatTextView textViewLimits;

    @NonNull
    public final AppCompatTextView textViewTitle;

    @NonNull
    public final AppCompatTextView textViewWarning;

    /**
     * Private; only bind calls it, after proving every view argument non-null.
     */
    private DialogUpgradeVideoCallFriendBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatButton buttonCallFriendWithVideo,
            @NonNull LinearLayout buttonContainer, @NonNull AppCompatButton buttonUpgradeToPlus,
            @NonNull AppCompatButton dissmis, @NonNull View line,
            @NonNull AppCompatTextView textViewDescription,
            @NonNull AppCompatTextView textViewLimits, @NonNull AppCompatTextView textViewTitle,
            @NonNull AppCompatTextView textViewWarning) {
        this.rootView = rootView;
        this.buttonCallFriendWithVideo = buttonCallFriendWithVideo;
        this.buttonContainer = buttonContainer;
        this.buttonUpgradeToPlus = buttonUpgradeToPlus;
        this.dissmis = dissmis;
        this.line = line;
        this.textViewDescription = textViewDescription;
        this.textViewLimits = textViewLimits;
        this.textViewTitle = textViewTitle;
        this.textViewWarning = textViewWarning;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the view is inflated without a parent and left
     * unattached.
     */
    @NonNull
    public static DialogUpgradeVideoCallFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpgradeVideoCallFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed here even when attaching, since LayoutInflater with true would return
        // the parent, not the inflated root, and bind needs the root to find the children and to
        // cast it to RelativeLayout.
        View root = inflater.inflate(R.layout.dialog_upgrade_video_call_friend, parent, false);
        // When attachToParent is true, parent must be non-null; the new root is added only after
        // inflation has finished.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpgradeVideoCallFriendBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the child that failed.
        // Checks run in declaration order and stop at the first miss: if both textView_limits and
        // textView_warning were absent, the error would name only textView_limits.
        int id;
        missingId: {
            id = R.id.button_callFriendWithVideo;
            // findViewById is generic, so a view that exists under this ID but has another class
            // fails with a ClassCastException on assignment rather than reaching the missing-ID
            // error.
            AppCompatButton buttonCallFriendWithVideo = rootView.findViewById(id);
            if (buttonCallFriendWithVideo == null) {
                break missingId;
            }

            id = R.id.button_container;
            LinearLayout buttonContainer = rootView.findViewById(id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.button_upgradeToPlus;
            AppCompatButton buttonUpgradeToPlus = rootView.findViewById(id);
            if (buttonUpgradeToPlus == null) {
                break missingId;
            }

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
            AppCompatTextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textView_limits;
            AppCompatTextView textViewLimits = rootView.findViewById(id);
            if (textViewLimits == null) {
                break missingId;
            }

            id = R.id.textView_title;
            AppCompatTextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.textView_warning;
            AppCompatTextView textViewWarning = rootView.findViewById(id);
            if (textViewWarning == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root must itself be a
            // RelativeLayout or this cast throws.
            return new DialogUpgradeVideoCallFriendBinding((RelativeLayout) rootView,
                    buttonCallFriendWithVideo, buttonContainer, buttonUpgradeToPlus, dissmis, line,
                    textViewDescription, textViewLimits, textViewTitle, textViewWarning);
        }
        // The resource name is package-qualified, e.g. a missing warning text reports a name
        // ending in ":id/textView_warning".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
