/*
 * Card-style view that inflates its layout in every constructor, forwards clicks on the root card
 * to an optional OnClick callback, and starts a countdown on the embedded BIDTimerView when
 * setTimer is called.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.elratec.renretro.R;

/**
 * A clickable card showing a countdown timer.
 */
public class BIDIncomingtimer extends RelativeLayout {

    CardView lytRoot;
    BIDTimerView bidTimerView;

    public BIDIncomingtimer(Context context) {
        super(context);
        init();
    }


    public BIDIncomingtimer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }


    public BIDIncomingtimer(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }


    public BIDIncomingtimer(Context context, String... view) {
        super(context);
        init();
    }


    private void init() {
        inflate(getContext(), R.layout.custom_bid_incoming_timers, this);

        lytRoot = findViewById(R.id.lytRoot);
        bidTimerView = findViewById(R.id.timeRemain);

        // The callback is read at click time, so setOnClick may come after construction; with no
        // callback set a click does nothing.
        lytRoot.setOnClickListener(view -> {
            if (onClick != null) {
                onClick.click();
            }
        });
    }

    /**
     * Multiplies the value by 1000 before handing it to the timer view, so 90 becomes 90000, then
     * starts counting down.
     */
    public void setTimer(long time) {
        bidTimerView.setTime(time*1000);
        bidTimerView.startCountDown();
    }

    public CardView getLytRoot() {
        return lytRoot;
    }

    private OnClick onClick;

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick{
        void click();
    }
}
