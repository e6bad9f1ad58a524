/*
 * Bottom navigation bar of five tabs. Taps are turned into indices and passed to a
 * BottomTabViewListener, which decides whether the selection moves. The bar keeps the current
 * index in selectedTabIndex and redraws highlights by first resetting every tab to its plain look
 * and then marking the chosen one: a filled drawable for icon tabs and a blue tint for the call
 * tab. It also toggles unread badges on the notifications and profile tabs, and can raise its root
 * layout with a bottom margin.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elratec.renretro.R;
import com.elratec.renretro.utils.BIDUtil;

@Deprecated
public class BottomTabView extends RelativeLayout {

    ImageView imgTabQuestions;
    FrameLayout tabQuestions;
    ImageView imgTabTopics;
    FrameLayout tabTopics;
    ImageView imgTabNotifications;
    FrameLayout tabNotifications;
    ImageView imgTabProfile;
    FrameLayout tabProfile;
    RelativeLayout layoutRoot;
    View tabCall;
    private BottomTabViewListener listener;
    /**
     * Starts at -1 so the first tap on any tab counts as a new selection, never a reselect.
     */
    private int selectedTabIndex = -1;
    View centerPlaceHolder;
    View notificationsNotify;
    View notificationProfile;

    AppCompatImageView tabCallImage;

    public BottomTabView(Context context) {
        super(context);
        init(context);
    }

    public BottomTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_bottom_tabs, this);
        layoutRoot = findViewById(R.id.layoutRoot);
        centerPlaceHolder = findViewById(R.id.centerPlaceHolder);
        imgTabQuestions = findViewById(R.id.imgTabQuestions);
        tabQuestions = findViewById(R.id.tabQuestions);
        imgTabTopics = findViewById(R.id.imgTabTopics);
        tabTopics = findViewById(R.id.tabTopics);
        imgTabNotifications = findViewById(R.id.imgTabNotifications);
        tabNotifications = findViewById(R.id.tabNotifications);
        imgTabProfile = findViewById(R.id.imgTabProfile);
        tabProfile = findViewById(R.id.tabProfile);
        notificationProfile = findViewById(R.id.notificationProfile);
        notificationsNotify = findViewById(R.id.notificationNotify);
        tabCall = findViewById(R.id.tabCall);
        tabCallImage = findViewById(R.id.bottomImageView);
        initViews();
    }

    /**
     * Indices sent to the listener: questions 0, topics 1, call 2, notifications 3, profile 4.
     */
    public void initViews() {
        tabQuestions.setOnClickListener(view -> onTabSelected(0));
        tabTopics.setOnClickListener(view -> onTabSelected(1));
        tabCall.setOnClickListener(view -> onTabSelected(2));
        tabNotifications.setOnClickListener(view -> onTabSelected(3));
        tabProfile.setOnClickListener(view -> onTabSelected(4));
    }

    public void setListener(BottomTabViewListener listener) {
        this.listener = listener;
    }

    /**
     * setListener must have been called first, since the listener is used unchecked. A tap on the
     * current tab only fires onTabReselected, and its return value is ignored. For a new tab the
     * highlight moves only if onTabSelected returns true: with tab 1 selected, tapping tab 3 while
     * the listener returns false leaves selectedTabIndex at 1 and the icons unchanged.
     */
    private void onTabSelected(int index) {
        if (index == selectedTabIndex) {
            listener.onTabReselected(selectedTabIndex);
        } else {
            if (listener.onTabSelected(index)) {
                selectedTabIndex = index;
                changeSelectedIndexState(selectedTabIndex);
            }
        }
    }

    private void changeSelectedIndexState(int index) {
        selectNone();
        // Case 2 tints the call icon instead of swapping its drawable. An index outside 0 to 4
        // leaves every tab in the reset state from selectNone.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#37A3FF"), PorterDuff.Mode.SRC_IN);
        switch (index) {

            case 0:
                imgTabQuestions.setImageDrawable(getContext().getResources().getDrawable(R.drawable.direct_fill_v2));
                break;
            case 1:
                imgTabTopics.setImageDrawable(getContext().getResources().getDrawable(R.drawable.topics_fill_v2));
                break;
            case 2:
                tabCallImage.setColorFilter(filter);

                break;
            case 3:
                imgTabNotifications.setImageDrawable(getContext().getResources().getDrawable(R.drawable.notifications_fill_v2));
                break;
            case 4:
                imgTabProfile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.profile_fill_v2));
                break;
        }
    }

    private void selectNone() {
        imgTabProfile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_profile));
        imgTabNotifications.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_notifications));
        imgTabTopics.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_topics));
        imgTabQuestions.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_questions));
        tabCallImage.clearColorFilter();
        // The call tab's resting look is a grey tint, so clearing the filter alone is not enough;
        // it is re-tinted right after.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(Color.parseColor("#9B9A9A"), PorterDuff.Mode.SRC_IN);
        tabCallImage.setColorFilter(filter);
    }

    /**
     * Runs the same path as a tap, so the listener is consulted and can still refuse the change.
     */
    public void selectTabAtIndex(int index) {
        onTabSelected(index);
    }

    public void setNotifications(int tabIndex, boolean notification) {
        // Both badge backgrounds are set to drawable level 1 on every call, whatever tabIndex is.
        // Only 3 and 4 change visibility, and INVISIBLE keeps the badge's space in the layout.
        notificationsNotify.getBackground().setLevel(1);
        notificationProfile.getBackground().setLevel(1);
        switch (tabIndex) {
            case 3:
                if (notification) {
                    notificationsNotify.setVisibility(VISIBLE);
                } else {
                    notificationsNotify.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                if (notification) {
                    notificationProfile.setVisibility(VISIBLE);
                } else {
                    notificationProfile.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    public void setMarginBottom(int margin) {
        // The margin argument is in the units BIDUtil.dpToPx converts from. The cast requires
        // layoutRoot's parent to supply margin-capable layout params, and setting the params again
        // makes the new margin take effect.
        MarginLayoutParams relativeLayoutParams = (MarginLayoutParams) layoutRoot.getLayoutParams();
        relativeLayoutParams.setMargins(0, 0, 0, BIDUtil.dpToPx(getResources(), margin));
        layoutRoot.setLayoutParams(relativeLayoutParams);
    }
}
