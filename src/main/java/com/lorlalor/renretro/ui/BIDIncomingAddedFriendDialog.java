/*
 * Title-less dialog telling the user they are already friends with an incoming user. setData fills
 * in the nickname, a fixed message, the avatar with its premium flag and the level badge, and the
 * okay button closes the dialog.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.response.UserInComingFriends;
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;

public class BIDIncomingAddedFriendDialog extends Dialog {
    private Context context;
    @BindView(R.id.dialog_avatar)
    BIDAvatar avatar;

    @BindView(R.id.dialog_name)
    TextView nickname;
    @BindView(R.id.dialog_limits)
    TextView limits;

    public BIDIncomingAddedFriendDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incoming_added_friend);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Reads item.getUser() with its avatar and level on every call, so those must be non-null; the
     * limits text is the same fixed string for every item.
     */
    public void setData(UserInComingFriends item, int userPosition) {
        nickname.setText(item.getUser().getNickname());
        String text = context.getString(R.string.incomingdialog_already_friends);
        limits.setText(text);
        avatar.data(item.getUser().getAvatar().getUrl(), item.getUser().isPremium());
        avatar.showLevelBadge(item.getUser().getLevel().getLevel());
    }


    /**
     * Only dismisses; there is no listener to notify.
     */
    @OnClick(R.id.dialog_okay)
    public void okay(View view) {
        dismiss();
    }
}
