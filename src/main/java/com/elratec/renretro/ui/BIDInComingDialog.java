/*
 * Shows a titleless dialog about an incoming friend, filled once in the constructor from a
 * UserInComingFriends record: the avatar loaded by Glide, the nickname, the level text and a
 * limited-time message naming the same user. The user may cancel, upgrade, or add the friend by
 * paying gold. Upgrade and gold close the dialog and then call the matching OnNextListener method,
 * and do nothing at all when the listener is null. setPremium can be called afterwards to hide the
 * upgrade offer.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elratec.renretro.R;
import com.elratec.renretro.model.response.UserInComingFriends;
import com.elratec.renretro.utils.GoldConstant;

public class BIDInComingDialog extends Dialog {

    private Context context;

    BIDCircularImageView avatar;
    private TextView userName;
    private TextView level;
    private TextView limitedTime;
    private BIDDialogButtonSubscription update;
    private TextView premiumText;
    private Button addFriendWithGold;
    private Button cancel;

    /**
     * The record, its user, the avatar URL holder and the level object must all be non-null, since
     * each is dereferenced here without checks.
     */
    public BIDInComingDialog(Context context, UserInComingFriends userInComingFriends,OnNextListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incoming_friends);

        avatar = findViewById(R.id.dialog_avatar);
        userName = findViewById(R.id.dialog_user_name);
        level = findViewById(R.id.dialog_user_level);
        limitedTime = findViewById(R.id.contact_s_limited_time);
        cancel = findViewById(R.id.dialog_cancel);
        update = findViewById(R.id.dialog_update);
        premiumText = findViewById(R.id.dialog_body_text);
        addFriendWithGold = findViewById(R.id.dialog_add_friend_with_gold);

        this.context = context;

        Glide.with(context).load(userInComingFriends.getUser().getAvatar().getUrl()).into(avatar);
        userName.setText(userInComingFriends.getUser().getNickname());
        level.setText(context.getString(R.string.slevel_string,userInComingFriends.getUser().getLevel().getLevel()));
        limitedTime.setText(context.getString(R.string.incoming_limited_time,userInComingFriends.getUser().getNickname()));
        cancel.setOnClickListener(view -> dismiss());
        update.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.nextUpgrade();
            }
        });

        // The gold price is read from GoldConstant at construction and formatted into the
        // coin_add_friend string, so a later price change does not update a dialog that is already
        // built.
        addFriendWithGold.setText(String.format(context.getString(R.string.coin_add_friend), GoldConstant.INSTANCE.getAddFriend()));
        addFriendWithGold.setOnClickListener(view -> {
            if (listener != null) {
                dismiss();
                listener.nextwithGold();
            }
        });
    }

    /**
     * Premium users see neither the upgrade button nor its body text; non-premium users see both.
     * The null checks cover layouts where findViewById found no such view.
     */
    public void setPremium(boolean premium) {
        if (premium) {
            if (update != null) {
                update.setVisibility(View.GONE);
            }
            if (premiumText != null) {
                premiumText.setVisibility(View.GONE);
            }
        } else {
            if (update != null) {
                update.setVisibility(View.VISIBLE);
            }
            if (premiumText != null) {
                premiumText.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnNextListener {

        void nextUpgrade();

        void nextwithGold();

    }

}
