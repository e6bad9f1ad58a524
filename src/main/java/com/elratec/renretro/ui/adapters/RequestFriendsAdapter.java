/*
 * Lists pending friend requests in a RecyclerView. Each row shows nickname, biography, and an
 * avatar with premium state, online state and level badge, plus an info button that opens a modal
 * warning dialog. Online rows show a green "online" label and a blue name. Offline rows hide the
 * label and restore the name colour captured when the holder was created. add appends one request
 * and replace swaps in a whole list, and both refresh every row.
 */
package com.elratec.renretro.ui.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.UserPendingFriend;
import com.elratec.renretro.ui.OnItemClickListener;
import com.elratec.renretro.ui.newdesign.custom.BIDAvatar;
import com.github.hariprasanths.bounceview.BounceView;

import java.util.ArrayList;
import java.util.List;

public class RequestFriendsAdapter extends RecyclerView.Adapter<RequestFriendsAdapter.MyViewHolder> {

    private OnItemClickListener<UserPendingFriend> listener;
    private Context context;
    private List<UserPendingFriend> friends;

    public RequestFriendsAdapter(Context context, OnItemClickListener<UserPendingFriend> listener) {
        this.friends = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RequestFriendsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_requested_friend, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RequestFriendsAdapter.MyViewHolder view, int i) {
        final UserPendingFriend friendContacts = friends.get(i);
        // A null entry skips binding entirely.
        if (friendContacts != null) {
            view.friendName.setText(friendContacts.getNickname());

            view.getFriendBio().setText(friendContacts.getBiography());

            // Assumes every request has a non-null avatar and level, since both are dereferenced
            // here and below without checks.
            view.getAvatar().data(friendContacts.getAvatar().getUrl(), friendContacts.getPremium());

            view.getAvatar().setOnline(friendContacts.getOnline());

            // The dialog is built with the row's view context, and the message text comes from the
            // adapter's context.
            view.infoBtn.setOnClickListener(v -> showInfoMessage(view.itemView.getContext(), context.getString(R.string.warning_friends_not_accepted)));

            // Both branches set the name colour, because a recycled holder may still carry the
            // blue name colour from an online row.
            if (!friendContacts.getOnline()){
                view.onlineOfline.setVisibility(View.GONE);
                view.friendName.setTextColor(view.nameColors);
            } else {
                view.onlineOfline.setVisibility(View.VISIBLE);
                view.onlineOfline.setText(view.itemView.getResources().getString(R.string.online));
                view.onlineOfline.setTextColor(ContextCompat.getColor(view.itemView.getContext(), R.color.greenOnline));
                view.friendName.setTextColor(ContextCompat.getColor(view.itemView.getContext(), R.color.dodger_blue));
            }

            view.getAvatar().showLevelBadge(friendContacts.getLevel().getName());
        }
    }

    /**
     * Reuses the no_internet_dialog layout to show any message. The dialog cannot be cancelled, so
     * only the OK button closes it. The window background is made transparent so that only the
     * layout's own background shows.
     */
    private void showInfoMessage(Context context, String message) {

        View view = LayoutInflater.from(context).inflate(R.layout.no_internet_dialog, null);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setView(view);

        TextView textView = view.findViewById(R.id.textInputID);

        // Loads the font from the app's assets each time a dialog is opened.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Lato-Bold.ttf"));

        Button okButton = view.findViewById(R.id.okButtonID);
        BounceView.addAnimTo(okButton);

        textView.setText(message);
        okButton.setText(context.getString(R.string.ok));
        AlertDialog dialog = alertDialog.create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        BounceView.addAnimTo(dialog);

        dialog.show();

        // Wired after show, which works because the lambda captures the already-created dialog.
        okButton.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Appends to the current list, then rebinds every row rather than notifying a single
     * insertion.
     */
    public void add(UserPendingFriend userFriend) {
        friends.add(userFriend);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list by reference, so later add calls append to that same list.
     */
    public void replace(List<UserPendingFriend> userFriends) {
        this.friends = userFriends;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView friendName;
        BIDAvatar avatar;
        TextView friendBio;
        TextView onlineOfline;
        ImageView infoBtn;
        /**
         * The name's original colours, read before any binding, so offline rows can be reset to
         * them.
         */
        ColorStateList nameColors;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            friendName = itemView.findViewById(R.id.friends_name);
            nameColors = friendName.getTextColors();
            avatar = itemView.findViewById(R.id.icon_avatar);
            friendBio = itemView.findViewById(R.id.friends_bio);
            onlineOfline = itemView.findViewById(R.id.onlineOflineID);
            infoBtn = itemView.findViewById(R.id.more_buttons);
        }

        public void bind(final UserPendingFriend item, final OnItemClickListener<UserPendingFriend> listener) {
        }

        public BIDAvatar getAvatar() {
            return avatar;
        }

        public TextView getFriendBio() {
            return friendBio;
        }

        public TextView getFriendName() {
            return friendName;
        }
    }
}
