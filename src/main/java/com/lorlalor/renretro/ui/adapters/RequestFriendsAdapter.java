/*
 * Lists pending friend requests, each row showing a nickname, a biography and an avatar with
 * picture, premium state, online state and level badge. Entries come in one at a time through add
 * or all at once through replace, and both redraw the whole list. A row click passes the request
 * to the listener when one was given.
 */
package com.lorlalor.renretro.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.UserPendingFriend;
import com.lorlalor.renretro.ui.OnItemClickListener;
import com.lorlalor.renretro.ui.newdesign.custom.BIDAvatar;

import java.util.ArrayList;
import java.util.List;

public class RequestFriendsAdapter extends RecyclerView.Adapter<RequestFriendsAdapter.MyViewHolder> {

    /**
     * After replace this is the caller's own list, so later add calls append to that list.
     */
    private List<UserPendingFriend> friends;
    private Context context;
    private OnItemClickListener<UserPendingFriend> listener;

    public RequestFriendsAdapter(Context context, OnItemClickListener<UserPendingFriend> listener) {
        this.friends = new ArrayList<>();
        this.context = context;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_requested_friend, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        UserPendingFriend item = friends.get(position);

        // A null entry binds nothing, so its holder keeps whatever an earlier binding put there.
        if (item != null) {
            holder.bind(item,listener);
            holder.friendName.setText(item.getNickname());
            holder.getFriendBio().setText(item.getBiography());

            // The avatar's image and premium state are set first, then its online state and the
            // badge named after the friend's level.
            holder.getAvatar().data(item.getAvatar().getUrl(),item.getPremium());
            holder.getAvatar().setOnline(item.getOnline());
            holder.getAvatar().showLevelBadge(item.getLevel().getName());
        }

    }

    /**
     * Notifies the whole list rather than a single insertion, so every visible row is rebound.
     */
    public void add(UserPendingFriend friend) {
        friends.add(friend);
        notifyDataSetChanged();
    }

    public void replace(List<UserPendingFriend> list) {
        friends = list;
        notifyDataSetChanged();

    }


    @Override
    public int getItemCount() {
        return friends.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.container)
        LinearLayout container;
        @BindView(R.id.friends_name)
        TextView friendName;
        @BindView(R.id.icon_avatar)
        BIDAvatar avatar;
        @BindView(R.id.friends_bio)
        TextView friendBio;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public TextView getFriendName() {
            return friendName;
        }

        public BIDAvatar getAvatar() {
            return avatar;
        }

        public TextView getFriendBio() {
            return friendBio;
        }

        public LinearLayout getContainer() {
            return container;
        }

        public void bind(final UserPendingFriend item, final OnItemClickListener<UserPendingFriend> listener) {

            // The listener is checked at click time, so a null listener makes rows ignore clicks
            // instead of throwing.
            getContainer().setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
        }
    }
}
