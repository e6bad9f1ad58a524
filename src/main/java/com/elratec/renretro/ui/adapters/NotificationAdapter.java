/*
 * Shows notifications in a RecyclerView, using the list returned by BIDUtil.filterNotification.
 * Both replace and removeItem pass the resulting list to the listener's emptyList after each
 * change, and row taps go to onItemClick. Each row shows title, body and a relative time parsed
 * from a UTC timestamp, keeping the raw createdAt text when parsing fails. A type starting with
 * "http" is loaded as the icon image; any other type restores the layout's default icon.
 * userFriends is set through setFriendList and read only by isFriendPremium.
 */
package com.elratec.renretro.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;
import com.elratec.renretro.model.Notification;
import com.elratec.renretro.model.UserFriend;
import com.elratec.renretro.utils.BIDUtil;
import com.elratec.renretro.utils.PiccassoUtil;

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
    private List<Notification> mDataSet;
    private NofiticationListener listener;

    private Context context;

    /**
     * Null until setFriendList is called; isFriendPremium treats null the same as an empty list.
     */
    private List<UserFriend> userFriends;

    public NotificationAdapter(NofiticationListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        mDataSet = new ArrayList<>();
    }

    public void replace(List<Notification> notifications) {
        mDataSet = BIDUtil.filterNotification(notifications);
        listener.emptyList(mDataSet);
        notifyDataSetChanged();
    }

    /**
     * Returns a new list holding only unread notifications, in reverse order, and leaves mDataSet
     * untouched. For example, [a(read), b, c] gives [c, b].
     */
    public List<Notification> filter(List<Notification> notifications) {
        List<Notification> noti = new ArrayList<>();
        for (Notification notification : notifications) {
            if (!notification.isRead()) {
                noti.add(notification);
            }
        }
        Collections.reverse(noti);
        return noti;
    }

    /**
     * index must be in range, or List.remove throws IndexOutOfBoundsException. Notifying the
     * single removal after the list changes lets the row animate out.
     */
    public void removeItem(int index) {
        mDataSet.remove(index);
        listener.emptyList(mDataSet);
        notifyItemRemoved(index);
    }

    public Notification get(int index) {
        return mDataSet.get(index);
    }

    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final NotificationAdapter.ViewHolder viewHolder, int i) {
        Notification notificationObject = mDataSet.get(i);
        viewHolder.bind(notificationObject, listener);
        viewHolder.getTitle().setText(notificationObject.getTitle());
        viewHolder.getBody().setText(notificationObject.getBody());
        // The plus badge is hidden on every bind, so recycled rows never show it.
        viewHolder.plusBadge.setVisibility(View.INVISIBLE);

        // The raw createdAt text is set first so that it remains visible if the parse below fails.
        viewHolder.remainDate.setText(String.valueOf(notificationObject.getCreatedAt()));

        try {
            // The pattern quotes Z as literal text, so the time zone is set to UTC explicitly to
            // read the timestamp as UTC.
            SimpleDateFormat totalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            totalFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date notificationDate;

            // Either parse failure is caught silently below, leaving the raw text from above in
            // place.
            notificationDate = totalFormat.parse(notificationObject.getCreatedAt());

            viewHolder.remainDate.setText(BIDUtil.getTimeAgo(notificationDate.getTime(), context));
        } catch (ParseException e) {

        } catch (IllegalArgumentException e) {

        }

        // Both branches set the icon, so a recycled row never keeps the previous notification's
        // image.
        if (notificationObject.getType().startsWith("http")) {
            viewHolder.setIcon(notificationObject.getType());
        } else {
            viewHolder.appCompatImageView.setImageDrawable(viewHolder.defaultIcon);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView body;
        TextView remainDate;
        RelativeLayout container;
        AppCompatImageView appCompatImageView;
        AppCompatImageView plusBadge;
        /**
         * The icon drawable from the inflated layout, captured before any URL image is loaded, so
         * non-URL rows can be reset to it.
         */
        Drawable defaultIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.titleNot);
            container = itemView.findViewById(R.id.container);
            appCompatImageView = itemView.findViewById(R.id.logoNotification);
            defaultIcon = appCompatImageView.getDrawable();
            body = itemView.findViewById(R.id.notification_body);
            remainDate = itemView.findViewById(R.id.remainDate);
            plusBadge = itemView.findViewById(R.id.plus_badge);
        }

        public void bind(final Notification item, final NofiticationListener listener) {
            // Rebinding replaces the previous click listener, so a recycled row always reports its
            // current notification.
            getContainer().setOnClickListener(view -> listener.onItemClick(item));
        }

        public void setIcon(String url) {
            if (url.startsWith("http")) {
                PiccassoUtil.INSTANCE.showImage("Notif", url, appCompatImageView);
            }
        }

        public AppCompatImageView getAppCompatImageView() {
            return appCompatImageView;
        }

        public TextView getBody() {
            return body;
        }

        public RelativeLayout getContainer() {
            return container;
        }

        public TextView getTitle() {
            return title;
        }

    }

    /**
     * Linear search returning the premium flag of the first friend whose id equals id. It returns
     * false when the list is null, empty, or has no match.
     */
    private boolean isFriendPremium(String id) {
        if (userFriends == null) return false;

        if (userFriends.isEmpty()) return false;

        for (UserFriend friend : userFriends) {
            if (friend.getId().equals(id))
                return friend.isPremium();
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public interface NofiticationListener {
        void onItemClick(Notification item);

        /**
         * Receives the adapter's current data set after each replace or removal, whether or not it
         * is empty.
         */
        void emptyList(List<Notification> userFriends);
    }

    public void setFriendList(List<UserFriend> friends) {
        this.userFriends = friends;
    }
}
