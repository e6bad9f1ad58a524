/*
 * Shows a dialog without a title bar that presents a friend. The constructor sets the layout, then
 * findView fills in the user's name, a text and a profile image that Picasso loads with a
 * placeholder, and wires the single button. Pressing that button dismisses the dialog and then
 * calls the caller's NextListener. After construction, setTitleX and setDescriptionVisible adjust
 * the title and description views that findView stored.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorlalor.renretro.R;
import com.squareup.picasso.Picasso;

public class BIDAddedFriendDialog extends Dialog {

    private Context context;

    private TextView title;
    private TextView description;
    private NextListener nextListener;


    public BIDAddedFriendDialog(Context context, String userName, String imageURL, String showText, NextListener nextListener) {
        super(context);
        this.context = context;
        // Requesting no title must come before setContentView, because Android rejects window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_added_firend);
        this.nextListener = nextListener;

        // Runs after setContentView, since findViewById inside it finds nothing until the layout
        // is in place.
        findView(userName, imageURL, showText);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        if (window != null) {
            params.copyFrom(window.getAttributes());
        }

        window.setAttributes(params);

        // The transparent window background lets the layout's own views define what the dialog
        // visibly shows.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void findView(String userName, String imageURL, String showText) {
        setTitle("Hello");
        BIDTextView nameFriend = (BIDTextView) findViewById(R.id.name_friend);
        BIDCircularImageView ic_image = (BIDCircularImageView) findViewById(R.id.image);
        title = (TextView) findViewById(R.id.title);
        description = (TextView) findViewById(R.id.txDescription);
        description.setText(showText);


        Picasso.get().load(imageURL)
                .placeholder(R.drawable.img_tab_profile)
                .into(ic_image);

        nameFriend.setText(userName);

        Button btnAddFriend = (Button) findViewById(R.id.btnAddFriend);
        btnAddFriend.getBackground().setLevel(2);
        // The dialog is dismissed before next() runs, so anything the listener opens appears while
        // this dialog is closing. The listener is called without a null check.
        btnAddFriend.setOnClickListener(view -> {
            dismiss();
            nextListener.next();
        });
    }

    public void setTitleX(String newTitle) {
        if (title != null)
            title.setText(newTitle);
    }

    public void setDescriptionVisible(boolean visible) {
        if (visible) {
            description.setVisibility(View.VISIBLE);
        } else
            description.setVisibility(View.GONE);
    }

    public static class Builder {

        private String title;
        private String userName;
        BIDAddedFriendDialog dialog;

        public Builder() {
            dialog = dialog;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BIDAddedFriendDialog create() {
            return dialog;
        }

        public Builder reset() {
            return this;
        }
    }

    public interface NextListener {
        void next();
    }
}
