/*
 * Plays a looping connection animation. The constructor attaches a frame animation as an image
 * view's background, and callers start and stop it. If the drawable resource is missing,
 * construction continues with no animation and start calls are silently absorbed.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elratec.renretro.R;

public class ConnectingView extends RelativeLayout {

    AnimationDrawable rocketAnimation;
    private ImageView animationImageView;

    public ConnectingView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ConnectingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ConnectingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            inflate(getContext(), R.layout.connecting_view, this);
            animationImageView = findViewById(R.id.animation_container);
            animationImageView.setBackgroundResource(R.drawable.connecting_call_animation);
            rocketAnimation = (AnimationDrawable) animationImageView.getBackground();

        } catch (Resources.NotFoundException nfe) {

        }
    }

    /**
     * Starting an AnimationDrawable that is already running has no further effect.
     */
    public void startConnecting() {
        try {
            rocketAnimation.start();
        } catch (NullPointerException npe) {
        }
    }

    /**
     * Dropping the reference means a later startConnecting hits the caught NullPointerException
     * and does nothing, so this view cannot be restarted after ending. Calling endConnecting twice
     * is harmless.
     */
    public void endConnecting() {
        if (rocketAnimation != null) {
            rocketAnimation.stop();
            rocketAnimation = null;
        }
    }

}
