/*
 * Binds the views of the dialog_remove_friend layout to typed final fields, so callers reach the
 * block, remove and dissmis buttons, the title and description texts and the line view without
 * their own lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each view by id and builds an instance only when all six are found; otherwise it
 * throws, naming the first id that was not found. The fields are set once by the private
 * constructor and never change.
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

public final class DialogRemoveFriendBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the given view to RelativeLayout, so a root of any
     * other type fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton blockButton;

    @NonNull
    public final TextView description;

    /**
     * Filled from R.id.dissmis; the name matches that id as it stands.
     */
    @NonNull
    public final AppCompatButton dissmis;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatButton removeButton;

    @NonNull
    public final TextView title;

    private DialogRemoveFriendBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton blockButton, @NonNull TextView description, @NonNull AppCompatButton dissmis, @NonNull View line, @NonNull AppCompatButton removeButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.blockButton = blockButton;
        this.description = description;
        this.dissmis = dissmis;
        this.line = line;
        this.removeButton = removeButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static DialogRemoveFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRemoveFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent forced to false and adds the root by hand afterwards, while
        // parent still supplies layout params. When attachToParent is true, parent is
        // dereferenced, so it must be non-null then.
        View root = inflater.inflate(R.layout.dialog_remove_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("ResourceType")
    @NonNull
    public static DialogRemoveFriendBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so a null result leaves it naming that
        // view. For example, if block_button is found but description is not, id ends as
        // R.id.description.
        int id;
        missingId: {
            id = R.id.block_button;
            AppCompatButton blockButton = rootView.findViewById(R.id.block_button);
            if (blockButton != null) {
                id = R.id.description;
                TextView description = rootView.findViewById(R.id.description);
                if (description != null) {
                    id = R.id.dissmis;
                    AppCompatButton dissmis = rootView.findViewById(R.id.dissmis);
                    if (dissmis != null) {
                        id = R.id.line;
                        View line = rootView.findViewById(R.id.line);
                        if (line != null) {
                            id = R.id.remove_button;
                            AppCompatButton removeButton = rootView.findViewById(R.id.remove_button);
                            if (removeButton != null) {
                                id = R.id.title;
                                TextView title = rootView.findViewById(R.id.title);
                                if (title != null) {
                                    return new DialogRemoveFriendBinding((RelativeLayout) rootView, blockButton, description, dissmis, line, removeButton, title);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because a full match has already
            // returned.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
