// Stand-in for EasyFlipView (wajahatkarim3), not the real library: a frame holding a back (first child) and a
// front (second child) side; flipping shows the other side, with a short rotation when animated.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private boolean frontSide = true;
    private boolean horizontal = true;
    private int flipDuration = 400;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    private View back() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View front() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private void showSide() {
        View front = front();
        View back = back();
        if (front != null) front.setVisibility(frontSide ? VISIBLE : INVISIBLE);
        if (back != null) back.setVisibility(frontSide ? INVISIBLE : VISIBLE);
    }

    public boolean isFrontSide() {
        return frontSide;
    }

    public boolean isBackSide() {
        return !frontSide;
    }

    public void setToHorizontalType() {
        horizontal = true;
    }

    public void flipTheView() {
        flipTheView(true);
    }

    public void flipTheView(boolean withAnimation) {
        frontSide = !frontSide;
        if (!withAnimation) {
            showSide();
            return;
        }
        final int half = flipDuration / 2;
        animate().cancel();
        animate().setDuration(half).rotationY(horizontal ? 90f : 0f).rotationX(horizontal ? 0f : 90f).withEndAction(() -> {
            showSide();
            setRotationY(horizontal ? -90f : 0f);
            setRotationX(horizontal ? 0f : -90f);
            animate().setDuration(half).rotationY(0f).rotationX(0f).start();
        }).start();
    }
}
