/*
 * Title-less dialog for an incoming friend request. The constructor takes the UserInComingFriends
 * item, fills in the avatar, nickname, level and limited-time text, and wires three buttons.
 * Cancel only closes the dialog, while the update and gold buttons close it and call nextUpgrade
 * or nextwithGold on the listener, doing nothing when the listener is null. setPremium can then
 * toggle the upgrade button and body text.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.model.response.UserInComingFriends;
import com.lorlalor.renretro.utils.GoldConstant;
import com.elratec.renretro.R;
import com.squareup.picasso.Picasso;

public class BIDInComingDialog extends Dialog {

    private Context context;

    @BindView(com.lorlalor.renretro.R.id.dialog_avatar)
    BIDCircularImageView avatar;
    @BindView(com.lorlalor.renretro.R.id.dialog_user_name)
    TextView userName;
    @BindView(com.lorlalor.renretro.R.id.dialog_user_level)
    TextView level;
    @BindView(com.lorlalor.renretro.R.id.contact_s_limited_time)
    TextView limitedTime;
    @BindView(com.lorlalor.renretro.R.id.dialog_cancel)
    Button cancel;
    @BindView(com.lorlalor.renretro.R.id.dialog_update)
    BIDDialogButtonSubscription update;
    @BindView(R.id.addFriendWithGold)
    Button addFriendWithGold;

    @BindView(com.lorlalor.renretro.R.id.dialog_body_text)
    TextView premiumText;




    /**
     * All setup happens here, so the item's user, avatar and level must be non-null or
     * construction throws partway through.
     */
    public BIDInComingDialog(@NonNull Context context, UserInComingFriends incomingFriends, OnNextListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(com.lorlalor.renretro.R.layout.dialog_incoming_friends);
        ButterKnife.bind(this);
        this.context = context;
        // Picasso loads the avatar URL asynchronously into the view, so the image may appear after
        // the dialog is shown.
        Picasso.get().load(incomingFriends.getUser().getAvatar().getUrl()).into(avatar);
        userName.setText(incomingFriends.getUser().getNickname());
        level.setText(context.getString(com.lorlalor.renretro.R.string.slevel_string, incomingFriends.getUser().getLevel().getLevel()));
        limitedTime.setText(context.getString(com.lorlalor.renretro.R.string.incoming_limited_time, incomingFriends.getUser().getNickname()));
        cancel.setOnClickListener((view) -> dismiss());
        update.setOnClickListener(view -> {
            if (listener != null){
                dismiss();
                listener.nextUpgrade();
            }
        });
        // The add-friend gold price from GoldConstant fills the placeholder in the coin_add_friend
        // string before it becomes the button label.
        String txtWithPrice = String.format(context.getString(com.lorlalor.renretro.R.string.coin_add_friend),GoldConstant.INSTANCE.getAddFriend());
        addFriendWithGold.setText(txtWithPrice);
        addFriendWithGold.setOnClickListener(view -> {
            if (listener != null){
                dismiss();
                listener.nextwithGold();
            }
        });
    }

    /**
     * Premium users see neither the upgrade button nor the body text. The null checks let the call
     * return quietly if unbind has already cleared the fields.
     */
    public void setPremium(boolean isPremium) {

        if (isPremium){
            if (update != null)
                update.setVisibility(View.GONE);
            if (premiumText != null)
                premiumText.setVisibility(View.GONE);
        }else {
            if (update != null)
                update.setVisibility(View.VISIBLE);
            if (premiumText != null)
                premiumText.setVisibility(View.VISIBLE);
        }
    }

    public interface OnNextListener {
        void nextUpgrade();
        void nextwithGold();
    }
}
