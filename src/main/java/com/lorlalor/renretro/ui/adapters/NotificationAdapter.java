/*
 * Lists notifications produced by BIDUtil.filterNotification, and hands the list to
 * listener.emptyList each time it is replaced or shrinks, so the screen can react when it becomes
 * empty. Each row shows title, body, an age computed from the UTC created-at timestamp and, when
 * the type string starts with "http", an icon loaded from that URL. Row clicks go to
 * listener.onItemClick; removeItem deletes one row by position.
 */
package com.lorlalor.renretro.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.Notification;
import com.lorlalor.renretro.model.UserFriend;
import com.lorlalor.renretro.utils.BIDUtil;
import com.lorlalor.renretro.utils.PiccassoUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    private final String TAG = getClass().getSimpleName();
    private NofiticationListener listener;
    private Context context;
    /**
     * The rows currently shown; replace swaps it out and removeItem shrinks it.
     */
    private List<Notification> mDataSet;
    /**
     * Set through setFriendList and read only by isFriendPremium; stays null until set.
     */
    private List<UserFriend> userFriends;


    public NotificationAdapter(NofiticationListener nofiticationListener, Context context) {

        listener = nofiticationListener;
        this.context = context;
        mDataSet = new ArrayList<>();
    }

    /**
     * The filtered list is stored before emptyList and notifyDataSetChanged run, so both see the
     * new contents.
     */
    public void replace(List<Notification> list) {
        mDataSet  = BIDUtil.filterNotification(list);
        listener.emptyList(mDataSet);
        notifyDataSetChanged();
    }


    /**
     * Keeps only unread notifications and reverses their order, without touching the adapter's
     * list. Example: [A read, B, C] gives [C, B].
     */
    public List<Notification> filter(List<Notification> mDataSet) {
        List<Notification> mDataSetFiltered = new ArrayList<Notification>();
        for (Notification notification : mDataSet) {
            if (!notification.isRead()) {
                mDataSetFiltered.add(notification);
            }
        }
        Collections.reverse(mDataSetFiltered);
        return mDataSetFiltered;
    }

    /**
     * emptyList is told after the removal so it sees the shorter list; notifyItemRemoved then
     * updates only that one row. A position outside the list throws from List.remove.
     */
    public void removeItem(int position) {
        mDataSet.remove(position);
        listener.emptyList(mDataSet);
        notifyItemRemoved(position);

    }

    public Notification get(int position) {
        return mDataSet.get(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The click handler is rebound on every bind so a reused holder reports the item it now
        // shows.
        Notification notification = mDataSet.get(position);
        holder.bind(notification, listener);
        holder.getTitle().setText(notification.getTitle());
        holder.getBody().setText(notification.getBody());

        holder.plusBadge.setVisibility(View.INVISIBLE);
        // The raw timestamp text is set first, so it stays on screen if parsing fails below.
        holder.remainDate.setText(String.valueOf(notification.getCreatedAt()));
        try {
            // The pattern treats Z as a literal character, so the time zone is set to UTC for the
            // parsed instant to be read as UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(notification.getCreatedAt());
            holder.remainDate.setText( BIDUtil.getTimeAgo(date.getTime(),context));
        } catch (ParseException e) {
        } catch (IllegalArgumentException ill) {
        }
        // Only types starting with "http" load an icon. Otherwise the image view is cleared so it
        // does not keep what the holder showed before.
        if (notification.getType().startsWith("http")) {
            holder.setIcon(notification.getType());
        } else {
            holder.getAppCompatImageView().setImageDrawable(null);
        }
    }

    public void setFriendList(List<UserFriend> friendList) {
        userFriends = friendList;
    }

    /**
     * Scans the friends in order and returns the premium flag of the first one whose id matches. A
     * null list, an empty list or no match gives false; for example, with one friend "a" who is
     * premium, "a" gives true and "b" gives false.
     */
    private boolean isFriendPremium(String friendId) {
        if (userFriends == null) {
            return false;
        }
        if (userFriends.isEmpty()) {
            return false;
        }
        for (UserFriend friend : userFriends) {
            if (friend.getId().equals(friendId)) {
                return friend.isPremium();
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * emptyList receives the full current list, not just a flag, so the listener decides for
     * itself what counts as empty.
     */
    public interface NofiticationListener {
        void onItemClick(Notification type);

        void emptyList(List<Notification> items);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.titleNot)
        TextView title;
        @BindView(R.id.container)
        RelativeLayout container;

        @BindView(R.id.logoNotification)
        AppCompatImageView appCompatImageView;

        @BindView(R.id.notification_body)
        TextView body;

        @BindView(R.id.remainDate)
        TextView remainDate;

        @BindView(R.id.plus_badge)
        AppCompatImageView plusBadge;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final Notification item, final NofiticationListener listener) {
            getContainer().setOnClickListener(v -> listener.onItemClick(item));
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public TextView getTitle() {
            return title;
        }

        public TextView getBody() {
            return body;
        }

        /**
         * Any string not starting with "http" leaves the image view unchanged here; the adapter
         * clears it itself in that case.
         */
        public void setIcon(final String iconUrl) {

            if (iconUrl.startsWith("http")) {
                PiccassoUtil.INSTANCE.showImage("Notif", iconUrl, appCompatImageView);
            }

        }

        public AppCompatImageView getAppCompatImageView() {
            return appCompatImageView;
        }
    }

}
