/*
 * Wraps forgot_password_activity, a RelativeLayout root that holds an email EditText, a
 * RelativeLayout used as btnSendPassword, a BIDTextView, two ImageViews, a CamomileSpinner and
 * several layout containers. bind fills eleven public fields: ten come from ID lookups done in
 * order, and lytRoot is simply the root view itself. Callers inflate the layout or pass an
 * existing root to bind. A missing child ends the lookups with a NullPointerException naming that
 * ID, while a present view of the wrong class fails with a ClassCastException.
 */
package com.elratec.renretro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elratec.renretro.R;
import com.elratec.renretro.iosdialog.CamomileSpinner;
import com.elratec.renretro.ui.BIDTextView;

public final class ForgotPasswordActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnSendPassword;

    @NonNull
    public final EditText email;

    @NonNull
    public final BIDTextView forgotTextID;

    @NonNull
    public final ImageView imgClouds;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final RelativeLayout lytBottom;

    @NonNull
    public final LinearLayout lytEmail;

    /**
     * Refers to the same object as rootView, because bind fills both from the root it is given.
     */
    @NonNull
    public final RelativeLayout lytRoot;

    @NonNull
    public final RelativeLayout relID;

    @NonNull
    public final CamomileSpinner spinner4;

    @NonNull
    public final RelativeLayout spnRltvID4;

    /**
     * Private; only bind calls it, after each lookup has returned a non-null view.
     */
    private ForgotPasswordActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout btnSendPassword, @NonNull EditText email,
            @NonNull BIDTextView forgotTextID, @NonNull ImageView imgClouds,
            @NonNull ImageView imgLogo, @NonNull RelativeLayout lytBottom,
            @NonNull LinearLayout lytEmail, @NonNull RelativeLayout lytRoot,
            @NonNull RelativeLayout relID, @NonNull CamomileSpinner spinner4,
            @NonNull RelativeLayout spnRltvID4) {
        this.rootView = rootView;
        this.btnSendPassword = btnSendPassword;
        this.email = email;
        this.forgotTextID = forgotTextID;
        this.imgClouds = imgClouds;
        this.imgLogo = imgLogo;
        this.lytBottom = lytBottom;
        this.lytEmail = lytEmail;
        this.lytRoot = lytRoot;
        this.relID = relID;
        this.spinner4 = spinner4;
        this.spnRltvID4 = spnRltvID4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment by calling the three-argument overload.
     */
    @NonNull
    public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, since with attachment it returns the parent instead
        // of the new root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.forgot_password_activity, parent, false);
        // Manual attachment runs only on request, and parent must then be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgotPasswordActivityBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the missing child; the
        // lookups stop at the first miss in declaration order.
        int id;
        missingId: {
            id = R.id.btnSendPassword;
            // The send button is looked up as a RelativeLayout, so the layout must declare a
            // RelativeLayout under this ID, or the assignment throws a ClassCastException.
            RelativeLayout btnSendPassword = rootView.findViewById(id);
            if (btnSendPassword == null) {
                break missingId;
            }

            id = R.id.email;
            EditText email = rootView.findViewById(id);
            if (email == null) {
                break missingId;
            }

            id = R.id.forgotTextID;
            BIDTextView forgotTextID = rootView.findViewById(id);
            if (forgotTextID == null) {
                break missingId;
            }

            id = R.id.imgClouds;
            ImageView imgClouds = rootView.findViewById(id);
            if (imgClouds == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.lytBottom;
            RelativeLayout lytBottom = rootView.findViewById(id);
            if (lytBottom == null) {
                break missingId;
            }

            id = R.id.lytEmail;
            LinearLayout lytEmail = rootView.findViewById(id);
            if (lytEmail == null) {
                break missingId;
            }

            // No lookup here: lytRoot is the root itself, so this step can never break out of the
            // block. id still holds R.id.lytEmail, which does no harm, because relID reassigns it
            // before the next check. A root of another class fails here with a ClassCastException.
            RelativeLayout lytRoot = (RelativeLayout) rootView;

            id = R.id.relID;
            RelativeLayout relID = rootView.findViewById(id);
            if (relID == null) {
                break missingId;
            }

            id = R.id.spinner4;
            // CamomileSpinner comes from the app's iosdialog package; the view under this ID must
            // be exactly that class or a subclass.
            CamomileSpinner spinner4 = rootView.findViewById(id);
            if (spinner4 == null) {
                break missingId;
            }

            id = R.id.spnRltvID4;
            RelativeLayout spnRltvID4 = rootView.findViewById(id);
            if (spnRltvID4 == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. Arguments follow constructor order, and
            // since five share the RelativeLayout type, swapping any two of them would compile but
            // bind the wrong views.
            return new ForgotPasswordActivityBinding((RelativeLayout) rootView, btnSendPassword,
                    email, forgotTextID, imgClouds, imgLogo, lytBottom, lytEmail, lytRoot, relID,
                    spinner4, spnRltvID4);
        }
        // The package-qualified name is used, e.g. a missing spinner container reports a name
        // ending in ":id/spnRltvID4".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
