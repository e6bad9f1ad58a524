/*
 * Each setProgress call posts its work to the thumb's message queue, then starts a new animator
 * from the thumb's current measured width. shownProgress is interpolated frame by frame, so the
 * next call starts from whatever fraction was last drawn.
 */
package com.lorlalor.renretro.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlalor.renretro.R;

/**
 * Bar whose thumb width is animated to a fraction of this view's width. The progress drawn so far
 * is reported to the listener on every animation frame.
 */
public class BIDProgressView extends RelativeLayout {

    @BindView(R.id.viewProgressThumb)
    View viewProgressThumb;

    BIDProgressViewListener listener;

    /**
     * Fraction last drawn, updated on each animation frame and used as the starting point of the
     * next call's interpolation.
     */
    private float shownProgress;

    public BIDProgressView(Context context) {
        super(context);
        init(context);
    }

    public BIDProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.inflate(context, R.layout.view_progress, this);
        ButterKnife.bind(this);
    }

    public void setListener(BIDProgressViewListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // Posting runs the work later on the UI thread, typically after layout, so getWidth and
        // getHeight reflect the laid-out size.
        viewProgressThumb.post(() -> {
            int widthSize = (int) (getWidth() * progress);
            // The width has a floor of the bar's height. In a 400x20 bar, a progress of 0.02 gives
            // 8 px, which is raised to 20, so the thumb is never narrower than it is tall.
            if (widthSize < getHeight()) {
                widthSize = getHeight();
            }
            ValueAnimator animator = ValueAnimator.ofInt(viewProgressThumb.getMeasuredWidth(), widthSize);
            // Captures the fraction shown when this animation starts. Going from 0.2 to 0.6,
            // shownProgress is 0.4 when the animated fraction reaches 0.5.
            float from = shownProgress;
            animator.addUpdateListener(animation -> {
                int val = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewProgressThumb.getLayoutParams();
                // The width is applied through the layout params and setLayoutParams, which
                // requests a new layout of the thumb.
                layoutParams.width = val;
                viewProgressThumb.setLayoutParams(layoutParams);
                shownProgress = from + (progress - from) * animation.getAnimatedFraction();
                notifyProgressChanged(val);
            });
            animator.setDuration(1000);
            animator.start();
        });
    }

    private void notifyProgressChanged(int val) {
        if (listener != null) {
            // Reports the progress drawn so far, not the pixel value that was passed in.
            listener.onProgressChangeAnimated(getProgress());
        }
    }

    private float getProgress() {
        return shownProgress;
    }

    /**
     * Called on the UI thread once per animation frame, with a fraction between the old and the
     * new progress.
     */
    public interface BIDProgressViewListener {
        void onProgressChangeAnimated(float progress);
    }

}
