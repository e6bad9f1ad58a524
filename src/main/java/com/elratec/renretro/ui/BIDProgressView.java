/*
 * Horizontal bar whose thumb view is widened or narrowed to show a progress fraction from 0 to 1.
 * setProgress animates the thumb from its current width to the target over one second and, on each
 * frame, updates shownProgress and reports it to the listener, so observers such as a percentage
 * label move in step with the bar.
 */
package com.elratec.renretro.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elratec.renretro.R;

/**
 * A horizontal progress bar whose thumb width is animated.
 */
public class BIDProgressView extends RelativeLayout {

    View viewProgressThumb;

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
        inflate(context, R.layout.view_progress, this);

        viewProgressThumb = findViewById(R.id.viewProgressThumb);
    }

    public void setProgress(float progress) {
        // Posted so the work runs after layout, when getWidth and getHeight hold measured sizes
        // rather than zero.
        viewProgressThumb.post(() -> {

            int w = (int) (getWidth() * progress);
            int to = w;
            // The thumb never gets narrower than the bar is tall; with a 300px-wide, 20px-tall
            // bar, progress 0.05 gives 15px, which is raised to 20px.
            if (w < getHeight()) to = getHeight();

            ValueAnimator widthAnimator = ValueAnimator.ofInt(viewProgressThumb.getMeasuredWidth(), to);
            // Captured before the animation starts so each frame interpolates from the value shown
            // when this call began.
            float from = shownProgress;

            widthAnimator.addUpdateListener(valueAnimator -> {
                int width = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewProgressThumb.getLayoutParams();
                layoutParams.width = width;
                viewProgressThumb.setLayoutParams(layoutParams);

                // Moves linearly from the old to the new progress with the animation fraction;
                // from 0.2 to 0.6 at fraction 0.5 gives 0.4.
                shownProgress = from + (progress - from) * valueAnimator.getAnimatedFraction();
                notifyProgressChanged(width);
            });

            widthAnimator.setDuration(1000);
            widthAnimator.start();
        });
    }

    private void notifyProgressChanged(int width) {
        if (listener != null) {
            listener.onProgressChangeAnimated(getProgress());
        }
    }

    /**
     * Reports the progress currently drawn, not the target, so listeners see the value rise during
     * the animation.
     */
    private float getProgress() {
        return shownProgress;
    }

    public void setListener(BIDProgressViewListener listener) {
        this.listener = listener;
    }

    BIDProgressViewListener listener;
    public interface BIDProgressViewListener {
        void onProgressChangeAnimated(float progress);
    }
}
