/*
 * Shows a title-less dialog with a friend's name, avatar and a description, plus one button that
 * closes the dialog and then calls the supplied NextListener. The constructor requests the window
 * feature, sets the layout, fills the views from its arguments, then copies the window attributes
 * and makes the window background transparent so the layout's own shape shows. setTitleX and
 * setDescriptionVisible adjust the shown views after construction.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elratec.renretro.R;

public class BIDAddedFriendDialog extends Dialog {

    private Context context;
    private TextView title;
    private TextView description;
    private NextListener nextListener;

    public BIDAddedFriendDialog(Context context, String name, String url, String description, NextListener next) {
        super(context);
        this.context = context;
        // Must come before setContentView, since Android refuses window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_added_firend);
        this.nextListener = next;
        findView(name, url, description);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Runs after setContentView, so every findViewById here finds the inflated views; description2
     * is the caller's text, kept apart from the description field.
     */
    private void findView(String name, String url, String description2) {
        setTitle("Hello");
        BIDTextView txName = findViewById(R.id.name_friend);
        BIDCircularImageView image = findViewById(R.id.image);
        title = findViewById(R.id.title);
        description = findViewById(R.id.txDescription);
        description.setText(description2);
        // Glide loads the avatar from url asynchronously and shows the profile drawable until the
        // image arrives.
        Glide.with(image.getContext()).load(url).placeholder(R.drawable.img_tab_profile).into(image);
        txName.setText(name);
        Button btnAddFriend = findViewById(R.id.btnAddFriend);
        // Level 2 selects a state when the button background is a level-list drawable.
        btnAddFriend.getBackground().setLevel(2);
        // Dismisses before notifying, and nextListener is not null-checked, so a listener has to
        // be passed to the constructor.
        btnAddFriend.setOnClickListener(view -> {
            dismiss();
            nextListener.next();
        });
    }

    public void setTitleX(String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    public void setDescriptionVisible(boolean visible) {
        if (visible) {
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
    }

    public interface NextListener {
        void next();
    }

    public static class Builder {
        BIDAddedFriendDialog dialog;
        private String title;
        private String userName;

        public Builder() {
        }

        public BIDAddedFriendDialog create() {
            return dialog;
        }

        public Builder reset() {
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
