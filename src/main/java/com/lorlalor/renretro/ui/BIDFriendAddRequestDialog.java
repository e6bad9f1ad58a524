/*
 * Title-less dialog that shows a user's name and an avatar with a level badge, and reports the
 * user's choice to an OnClickButton listener. The constructor sets the content and then binds the
 * views through ButterKnife, so setUser works once construction returns. Clicks on the two buttons
 * reach addFriend and dissmis through the generated binding.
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
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;
import com.lorlalor.renretro.utils.BIDAppReporter;

public class BIDFriendAddRequestDialog extends Dialog {

    private Context context;

    private OnClickButton onClick;

    public BIDFriendAddRequestDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_dialog_add_friend);
        ButterKnife.bind(this);
        this.context = context;
    }

    @BindView(R.id.user_image)
    BIDAvatar userImage;

    @BindView(com.elratec.renretro.R.id.user_text)
    TextView username;

    /**
     * The level string goes to the avatar's badge, and false is always passed as the avatar's
     * second argument.
     */
    public void setUser(String name, String level, String url) {
        username.setText(name);
        userImage.data(url, false);
        userImage.showLevelBadge(level);
    }

    public void setOnClick(OnClickButton click) {
        this.onClick = click;
    }

    public interface OnClickButton {
        void addFriend();

        void dismiss();
    }

    /**
     * With no listener set, the click does nothing and the dialog stays open.
     */
    @OnClick(com.elratec.renretro.R.id.okey)
    public void addFriend(View view) {
        if (onClick != null) {
            dismiss();
            onClick.addFriend();
        }
    }

    /**
     * Closes the dialog and reports the decline whether or not a listener is set; the listener, if
     * present, is notified in between.
     */
    @OnClick(R.id.dissmis)
    public void dissmis(View view) {
        dismiss();
        if (onClick != null)
            onClick.dismiss();
        BIDAppReporter.getInstance().reportDeclineAddFriend();
    }

}
