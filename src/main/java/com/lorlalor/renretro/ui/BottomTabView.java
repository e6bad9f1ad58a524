/*
 * Shows a five-slot bottom tab bar and keeps one slot highlighted, while a BottomTabViewListener
 * can refuse any change. Taps and selectTabAtIndex both go through onTabSelected. It either
 * reports a reselect, or asks the listener and, if accepted, stores the index and redraws the
 * icons, always resetting every slot before highlighting one. setNotifications toggles the badge
 * dots for slots 3 and 4, and setMarginBottom lifts the bar by a dp amount.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.utils.BIDUtil;

public class BottomTabView extends RelativeLayout {

    @BindView(R.id.layoutRoot)
    RelativeLayout layoutRoot;

    @BindView(R.id.centerPlaceHolder)
    View centerPlaceHolder;

    @BindView(R.id.imgTabQuestions)
    ImageView imgTabQuestions;
    @BindView(R.id.tabQuestions)
    FrameLayout tabQuestions;
    @BindView(R.id.imgTabTopics)
    ImageView imgTabTopics;
    @BindView(R.id.tabTopics)
    FrameLayout tabTopics;
    @BindView(R.id.imgTabNotifications)
    ImageView imgTabNotifications;
    @BindView(R.id.tabNotifications)
    FrameLayout tabNotifications;
    @BindView(R.id.imgTabProfile)
    ImageView imgTabProfile;
    @BindView(R.id.tabProfile)
    FrameLayout tabProfile;
    @BindView(R.id.notificationProfile)
    View notificationProfile;
    @BindView(R.id.notificationNotify)
    View notificationsNotify;
    @BindView(R.id.tabCall)
    View tabCall;
    @BindView(R.id.bottomImageView)
    AppCompatImageView tabCallImage;

    private BottomTabViewListener listener;
    /**
     * Index of the highlighted slot, 0 to 4; it is -1 until the first accepted selection, so the
     * first request for any index is never treated as a reselect.
     */
    private int selectedTabIndex = -1;


    public BottomTabView(Context context) {
        super(context);
        init(context);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation comes before binding because ButterKnife looks the fields up among the inflated
     * children, and binding comes before initViews because the click handlers use those fields.
     */
    private void init(Context context) {
        inflate(context, R.layout.view_bottom_tabs, this);
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Fixes the slot indices the other methods rely on: 0 questions, 1 topics, 2 call, 3
     * notifications, 4 profile.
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
     * The listener must be set before the first tap. For the same index only onTabReselected runs,
     * and its result is ignored. Otherwise the listener's return decides: with slot 1 highlighted,
     * a tap on 3 that is refused leaves selectedTabIndex at 1 and the icons untouched.
     */
    private void onTabSelected(int index) {
        if (index == selectedTabIndex) {
            listener.onTabReselected(this.selectedTabIndex);
        } else {
            if (listener.onTabSelected(index)) {
                selectedTabIndex = index;
                changeSelectedIndexState(index);
            }
        }
    }

    /**
     * Slots 0, 1, 3 and 4 swap to a filled drawable, while slot 2 gets a colour tint instead; an
     * index outside 0 to 4 leaves every slot plain.
     */
    private void changeSelectedIndexState(int index) {
        selectNone();
        PorterDuffColorFilter porterDuffColorFilterBlue = new PorterDuffColorFilter(Color.parseColor("#37A3FF"), PorterDuff.Mode.SRC_IN);

        switch (index) {
            case 0:
                imgTabQuestions.setImageDrawable(getContext().getResources().getDrawable(R.drawable.direct_fill_v2));
                break;

            case 1:
                imgTabTopics.setImageDrawable(getContext().getResources().getDrawable(R.drawable.topics_fill_v2));
                break;
            case 2:
                tabCallImage.setColorFilter(porterDuffColorFilterBlue);
                break;

            case 3:
                imgTabNotifications.setImageDrawable(getContext().getResources().getDrawable(R.drawable.notifications_fill_v2));
                break;

            case 4:
                imgTabProfile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.profile_fill_v2));
        }
    }

    private void selectNone() {
        imgTabProfile.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_profile));
        imgTabNotifications.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_notifications));
        imgTabTopics.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_topics));
        imgTabQuestions.setImageDrawable(getContext().getResources().getDrawable(R.drawable.img_tab_questions));
        tabCallImage.clearColorFilter();
        PorterDuffColorFilter porterDuffColorFilterGrey = new PorterDuffColorFilter(Color.parseColor("#9B9A9A"), PorterDuff.Mode.SRC_IN);
        tabCallImage.setColorFilter(porterDuffColorFilterGrey);
    }

    /**
     * Takes the same path as a tap, so the listener can still refuse, and asking for the current
     * index fires onTabReselected.
     */
    public void selectTabAtIndex(int index) {
        onTabSelected(index);
    }

    /**
     * Both badge backgrounds are set to drawable level 1 on every call. Only indices 3 and 4
     * change visibility, and INVISIBLE keeps the dot's layout space.
     */
    public void setNotifications(int index, boolean has) {
        notificationsNotify.getBackground().setLevel(1);
        notificationProfile.getBackground().setLevel(1);

        switch (index) {
            case 3:
                if(has) {
                    notificationsNotify.setVisibility(VISIBLE);
                } else {
                    notificationsNotify.setVisibility(INVISIBLE);
                }
                break;
            case 4:
                if(has) {
                    notificationProfile.setVisibility(VISIBLE);
                } else {
                    notificationProfile.setVisibility(INVISIBLE);
                }
        }
    }

    /**
     * Replaces all four margins of the root, so left, top and right become 0. The bottom value is
     * converted from dp to pixels, and layoutRoot's params must be MarginLayoutParams for the
     * cast.
     */
    public void setMarginBottom(int marginInDP) {
        ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) layoutRoot.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, BIDUtil.dpToPx(getResources(), marginInDP));
        layoutRoot.setLayoutParams(layoutParams);
    }
}
