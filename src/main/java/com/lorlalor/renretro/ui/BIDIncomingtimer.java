/*
 * Compound view that inflates a card layout holding a countdown timer and forwards taps on the
 * card to an optional callback. Every constructor runs init, so the bound fields are ready as soon
 * as construction returns. setTimer takes seconds and passes milliseconds to the timer view before
 * starting its countdown.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;

public class BIDIncomingtimer extends RelativeLayout {

    @BindView(R.id.timeRemain)
    BIDTimerView bidTimerView;

    @BindView(com.elratec.renretro.R.id.lytRoot)
    CardView lytRoot;

    private OnClick onClick;

    public BIDIncomingtimer(Context context) {
        super(context);
        init();
    }

    public BIDIncomingtimer(Context context, String... values) {
        super(context);
        init();
    }

    public BIDIncomingtimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BIDIncomingtimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come before ButterKnife.bind, because binding looks up the child views by id
     * inside the inflated layout. The click listener reads onClick at tap time, so a callback set
     * later still takes effect, and while it is null taps are ignored.
     */
    private void init() {
        this.inflate(getContext(), R.layout.custom_bid_incoming_timers, this);
        ButterKnife.bind(this);
        lytRoot.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.click();
            }
        });
    }

    // time is given in seconds
    public void setTimer(long time) {
        // Converts seconds to milliseconds, so 90 becomes 90000. The time is set before the
        // countdown is started.
        bidTimerView.setTime(time * 1000);
        bidTimerView.startCountDown();
    }

    public CardView getLytRoot() {
        return lytRoot;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void click();
    }
}
