/*
 * Builds a titleless dialog that presents a user with a settable title and positive-button label,
 * next to a cancel button. The positive button closes the dialog and calls addFriend only when an
 * OnClickButton listener is set. The cancel button always closes the dialog, calls onDissmis on
 * any listener, then reports a decline through BIDAppReporter. The text setters write straight
 * into views resolved in the constructor, so they work before or after show().
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;
import com.elratec.renretro.utils.BIDAppReporter;

public class BIDFriendAddedRequestDialog extends Dialog {

    private OnClickButton onClick;
    private Context context;

    private TextView title, username;
    private BIDAvatar userImage;
    private AppCompatButton positiveButton, cancelButton;

    public BIDFriendAddedRequestDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_added_friend);

        // The positive and cancel buttons are the views with ids scrollIndicatorUp and checkErrors
        // in this layout; renaming those ids in the layout breaks the wiring below.
        userImage = (BIDAvatar) findViewById(R.id.user_avatar);
        username = (TextView) findViewById(R.id.zoneName);

        title = findViewById(R.id.title);

        positiveButton = findViewById(R.id.scrollIndicatorUp);
        cancelButton = findViewById(R.id.checkErrors);

        positiveButton.setOnClickListener(view -> addFriend(view));
        cancelButton.setOnClickListener(view -> dissmis(view));

        this.context = context;

    }

    /**
     * createFriend is handed to BIDAvatar.data along with the URL, whereas
     * BIDFriendAddRequestDialog always passes false there.
     */
    public void setUser(String userName, String level, String avatarUrl, boolean createFriend) {
        userImage.data(avatarUrl, createFriend);
        userImage.showLevelBadge(level);
        username.setText(userName);
    }

    public void setTitle(String title){
        this.title.setText(title);
    }

    public void setOnClick(BIDFriendAddedRequestDialog.OnClickButton onClick) {
        this.onClick = onClick;
    }

    public void setPositiveButton(String buttonText) {
        positiveButton.setText(buttonText);
    }

    public void addFriend(View view) {
        if (onClick != null) {
            dismiss();
            onClick.addFriend();
        }
    }

    public void dissmis(View view) {
        dismiss();
        if (onClick != null) {
            onClick.onDissmis();
        }
        BIDAppReporter.getInstance().reportDeclineAddFriend();
    }

    public interface OnClickButton {
        void addFriend();

        void onDissmis();
    }

}
