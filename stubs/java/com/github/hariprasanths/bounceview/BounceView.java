// Stand-in for BounceView (hariprasanths), not the real library: a view shrinks while pressed and springs back
// when released; a dialog's window scales in when shown.
package com.github.hariprasanths.bounceview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class BounceView {
    private static final long PUSH_IN_DURATION = 100;
    private static final long POP_OUT_DURATION = 100;

    private final View view;
    private final Dialog dialog;
    private float pushInScaleX = 0.9f;
    private float pushInScaleY = 0.9f;
    private float popOutScaleX = 1.1f;
    private float popOutScaleY = 1.1f;

    private BounceView(View view, Dialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    public static BounceView addAnimTo(View view) {
        BounceView bounce = new BounceView(view, null);
        bounce.attachToView();
        return bounce;
    }

    public static BounceView addAnimTo(Dialog dialog) {
        BounceView bounce = new BounceView(null, dialog);
        bounce.attachToDialog();
        return bounce;
    }

    public BounceView setScaleForPushInAnim(float scaleX, float scaleY) {
        pushInScaleX = scaleX;
        pushInScaleY = scaleY;
        return this;
    }

    public BounceView setScaleForPopOutAnim(float scaleX, float scaleY) {
        popOutScaleX = scaleX;
        popOutScaleY = scaleY;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attachToView() {
        if (view == null) return;
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().cancel();
                    v.animate().scaleX(pushInScaleX).scaleY(pushInScaleY).setDuration(PUSH_IN_DURATION).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().cancel();
                    v.animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).setDuration(POP_OUT_DURATION).start();
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    private void attachToDialog() {
        if (dialog == null) return;
        dialog.setOnShowListener(d -> {
            if (dialog.getWindow() == null) return;
            View decor = dialog.getWindow().getDecorView();
            decor.setScaleX(popOutScaleX);
            decor.setScaleY(popOutScaleY);
            decor.animate().scaleX(1f).scaleY(1f).setDuration(POP_OUT_DURATION).start();
        });
    }
}
