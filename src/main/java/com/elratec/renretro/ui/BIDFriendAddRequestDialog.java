/*
 * Builds a titleless dialog that shows one user's name, avatar and level badge, with accept and
 * decline buttons. Both buttons close the dialog before calling back through OnClickButton. Accept
 * works only after a listener is set with setOnClick; without one it does nothing. Decline closes
 * the dialog, notifies any listener and always reports the decline through BIDAppReporter.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elratec.renretro.R;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;
import com.elratec.renretro.utils.BIDAppReporter;

@Deprecated
public class BIDFriendAddRequestDialog extends Dialog {

    private OnClickButton onClick;
    private Context context;
    BIDAvatar userImage;
    TextView username;

    /**
     * Views are looked up right after setContentView, so setUser can be called any time after
     * construction.
     */
    public BIDFriendAddRequestDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_add_friend);
        userImage = findViewById(R.id.user_image);
        username = findViewById(R.id.user_text);
        findViewById(R.id.okey).setOnClickListener(view -> addFriend(view));
        findViewById(R.id.dissmis).setOnClickListener(view -> dissmis(view));
        this.context = context;
    }

    /**
     * level is passed as text straight to the badge; no parsing happens here.
     */
    public void setUser(String userName, String level, String avatarUrl) {
        username.setText(userName);
        userImage.data(avatarUrl, false);
        userImage.showLevelBadge(level);
    }

    public void setOnClick(BIDFriendAddRequestDialog.OnClickButton onClick) {
        this.onClick = onClick;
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
            onClick.dismiss();
        }
        BIDAppReporter.getInstance().reportDeclineAddFriend();
    }

    public interface OnClickButton {
        void addFriend();

        void dismiss();
    }

}
