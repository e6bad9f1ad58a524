/*
 * Binds the views of the dialog_second_chance_call layout, rooted in a RelativeLayout, to fields
 * for cancel and okey buttons, a line and a title text. The inflate overloads inflate the layout,
 * optionally add it to a parent and then call bind. bind looks up the four views in order and
 * either builds the binding or throws NullPointerException naming the first missing id. The ids
 * for the cancel and okey buttons come from the dormedor.com.amr_adapter_prinerel R class.
 */
package com.elratec.renretro.databinding;

import android.annotation.SuppressLint;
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

public final class DialogSecondChanceCallBinding implements ViewBinding {
    /**
     * Root of the layout, cast in bind; a non-RelativeLayout root fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found by dormedor.com.amr_adapter_prinerel.R.id.checkErrors.
     */
    @NonNull
    public final AppCompatButton cancel;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatButton okey;

    @NonNull
    public final TextView txTitle;

    /**
     * Only bind constructs instances, after checking each view is non-null.
     */
    private DialogSecondChanceCallBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton cancel,
            @NonNull View line, @NonNull AppCompatButton okey, @NonNull TextView txTitle) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.line = line;
        this.okey = okey;
        this.txTitle = txTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSecondChanceCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSecondChanceCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached, then adds the root itself if asked; parent must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.dialog_second_chance_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogSecondChanceCallBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the exception names the first view that is not
        // found.
        int id;
        missingId: {
            // cancel is looked up by checkErrors from the dormedor.com.amr_adapter_prinerel R
            // class; only the int value matters to findViewById.
            id = dormedor.com.amr_adapter_prinerel.R.id.checkErrors;
            AppCompatButton cancel = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.checkErrors);
            if (cancel != null) {
                id = R.id.line;
                View line = rootView.findViewById(R.id.line);
                if (line != null) {
                    // okey is looked up by scrollIndicatorUp from the same external R class.
                    id = dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp;
                    AppCompatButton okey = rootView.findViewById(dormedor.com.amr_adapter_prinerel.R.id.scrollIndicatorUp);
                    if (okey != null) {
                        id = R.id.tx_title;
                        TextView txTitle = rootView.findViewById(R.id.tx_title);
                        if (txTitle != null) {
                            // All four views were found, so the binding is built around the root
                            // cast to RelativeLayout.
                            return new DialogSecondChanceCallBinding((RelativeLayout) rootView, cancel, line, okey, txTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if tx_title is absent, the message carries the resource name of
        // R.id.tx_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
