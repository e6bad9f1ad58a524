/*
 * Title-less dialog for a friend event that shows an avatar with a level badge, the user's name, a
 * caller-set title and a caller-set positive button label. ButterKnife binds the four views in the
 * constructor after setContentView, so the setters work once construction returns. The okay and
 * cancel clicks close the dialog and forward to an OnClickButton listener, and cancel also reports
 * a decline.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;
import com.lorlalor.renretro.utils.BIDAppReporter;
import com.elratec.renretro.R;

public class BIDFriendAddedRequestDialog extends Dialog {

    private Context context;

    private OnClickButton onClick;

    public BIDFriendAddedRequestDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.lorlalor.renretro.R.layout.fragment_dialog_added_friend);
        ButterKnife.bind(this);
        this.context = context;
    }

    /**
     * Resolved from the SDK's resource class rather than the app's, so the layout's title view
     * must use that id.
     */
    @BindView(prinerel.sdk.R.id.title)
    TextView title;
    @BindView(R.id.user_name)
    TextView username;
    @BindView(com.lorlalor.renretro.R.id.user_avatar)
    BIDAvatar userImage;
    @BindView(R.id.okey)
    AppCompatButton positiveButton;

    /**
     * super_status is passed straight through as the avatar's second argument.
     */
    public void setUser(String name, String level, String url, boolean super_status) {
        userImage.data(url, super_status);
        userImage.showLevelBadge(level);
        username.setText(name);
    }

    /**
     * A String argument selects this overload over Dialog's setTitle(CharSequence), so the text
     * goes to the layout's title view and not to the window title, which FEATURE_NO_TITLE hides.
     */
    public void setTitle(String bodyText) {
        title.setText(bodyText);
    }

    public void setOnClick(OnClickButton click) {
        this.onClick = click;
    }

    public interface OnClickButton {
        void addFriend();

        void onDissmis();
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    /**
     * Without a listener the tap is ignored and the dialog stays open.
     */
    @OnClick(R.id.okey)
    public void addFriend(View view) {
        if (onClick != null) {
            dismiss();
            onClick.addFriend();
        }
    }

    /**
     * Dismisses and reports the decline whether or not a listener is set.
     */
    @OnClick(R.id.cancel)
    public void dissmis(View view) {
        dismiss();
        if (onClick != null)
            onClick.onDissmis();
        BIDAppReporter.getInstance().reportDeclineAddFriend();
    }
}
