/*
 * Shows a connecting animation by cycling an image's background through six drawables on a Handler
 * while a linear progress view runs. startConnecting restarts the cycle from the first frame.
 * endConnecting removes pending frame changes and rewinds the index. In the layout editor no
 * handler or frame list is created, and a fixed drawable is shown instead.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.utils.Log;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

public class ConnectingView extends RelativeLayout {

    /**
     * Delay between frames, in milliseconds.
     */
    private static final int ANIM_REPEAT_INTERVAL = 400;
    private ImageView animationImageView;
    private RelativeLayout parent;
    private ArrayList<Integer> animationDrawables;
    private Handler handler;
    private int circleIndex;
    private ProgressView linearProgressView;
    private Context ctx;
    /**
     * Shows frame circleIndex, advances it and wraps to 0 after the last (with six frames, 5 is
     * followed by 0), then reposts itself so the cycle runs until removed. If an OutOfMemoryError
     * is caught, no repost happens and the cycle stops.
     */
    private Runnable changeBackgroundTask = new Runnable() {
        @Override
        public void run() {
            try {
                int newBackground = animationDrawables.get(circleIndex);
                if (animationImageView != null) animationImageView.setBackgroundResource(newBackground);
                circleIndex++;
                if(circleIndex == animationDrawables.size()){
                    circleIndex = 0;
                }
                handler.postDelayed(changeBackgroundTask, ANIM_REPEAT_INTERVAL);
            } catch (OutOfMemoryError e) {
                Log.v("OutOfMemoryError", e.getLocalizedMessage());
            }
        }
    };

    // public functions

    public ConnectingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ConnectingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setChangeBackground(int color) {
        if (parent != null) {
            parent.setBackgroundColor(color);
        }
    }

    private void init(Context c, AttributeSet attrs, int defStyle) {
        ctx = c;
        // The findViewById lookups below need the inflated children, so inflation comes first.
        inflate(getContext(), R.layout.connecting_view, this);
        if (isInEditMode()) {
            setBackgroundResource(R.drawable.circle_anim_6);
        } else {
            animationDrawables = createAnimationDrawables();
            circleIndex = 0;
            // A Handler built without a Looper argument uses the constructing thread's looper, so
            // the frames run on that thread.
            handler = new Handler();
        }
        parent = (RelativeLayout) findViewById(R.id.parent);
        animationImageView = (ImageView) findViewById(R.id.animation_container);
        linearProgressView = findViewById(R.id.connecting_horizontal_progress);
    }

    private ArrayList<Integer> createAnimationDrawables() {
        this.animationDrawables = new ArrayList<>();
        this.animationDrawables.add(R.drawable.circle_anim_1);
        this.animationDrawables.add(R.drawable.circle_anim_2);
        this.animationDrawables.add(R.drawable.circle_anim_3);
        this.animationDrawables.add(R.drawable.circle_anim_4);
        this.animationDrawables.add(R.drawable.circle_anim_5);
        this.animationDrawables.add(R.drawable.circle_anim_6);
        return animationDrawables;
    }

    public void startConnecting() {
        // Removing any pending task first stops a repeated start from running two frame chains at
        // once.
        endConnecting();
        linearProgressView.start();
        handler.post(changeBackgroundTask);
    }

    public void endConnecting() {
        handler.removeCallbacks(changeBackgroundTask);
        circleIndex = 0;
    }
}
