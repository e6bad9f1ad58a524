/*
 * A no-title dialog showing an incoming friend's nickname, avatar with premium flag and level
 * badge, and a fixed "already friends" message, with an OK button that closes it. The views are
 * bound in the constructor, and setData fills them in and wires the button, so setData must run
 * before the dialog is shown.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.elratec.renretro.R;
import com.elratec.renretro.model.response.UserInComingFriends;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;

/**
 * Dialog shown for an incoming friend who is already a friend.
 */
public class BIDIncomingAddedFriendDialog extends Dialog {

    private BIDAvatar avatar;
    private TextView nickname, limits;
    private Context context;

    private AppCompatButton dialog_okay;

    /**
     * requestWindowFeature has to come before setContentView, and the views must exist before
     * setData reads them.
     */
    public BIDIncomingAddedFriendDialog(final Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incoming_added_friend);
        avatar = findViewById(R.id.dialog_avatar);
        nickname = findViewById(R.id.dialog_name);
        limits = findViewById(R.id.dialog_limits);
        dialog_okay = findViewById(R.id.dialog_okay);

        this.context = context;

    }

    /**
     *  Set Data
     *  @param userFriends: please pass here InComing Friend
     *  @param limit: unused
     */

    public void setData(UserInComingFriends userFriends, int limit) {

        nickname.setText(userFriends.getUser().getNickname());
        // The limits view gets a fixed string resource, so its text never depends on the friend
        // passed in.
        String string = context.getString(R.string.incomingdialog_already_friends);
        limits.setText(string);

        // These chained getters assume the user, avatar and level objects are non-null; a null
        // anywhere in the chain throws NullPointerException.
        avatar.data(userFriends.getUser().getAvatar().getUrl(), userFriends.getUser().isPremium());
        avatar.showLevelBadge(userFriends.getUser().getLevel().getLevel());

        // Each setData call installs a new listener, replacing the previous one.
        dialog_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okay(v);
            }
        });

    }

    public void okay(View v) {
        this.dismiss();
    }

}
