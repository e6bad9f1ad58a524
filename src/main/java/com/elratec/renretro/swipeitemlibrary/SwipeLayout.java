/*
 * A ViewDragHelper moves only the surface horizontally, clamped between minus the bottom width and
 * 0, and on release settle picks open or closed. settle records the target in open, then either
 * animates with smoothSlideViewTo, where computeScroll drives the frames, or jumps straight there.
 * Listeners hear onStartOpen or onStartClose when settling begins and onOpen or onClose once the
 * surface reaches the target, gated by notifyOnSettle. Every surface move and every layout pass
 * calls layoutBottom, and onLayout reapplies the open offset so a relayout keeps the row's state.
 */
package com.elratec.renretro.swipeitemlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that swipes to the left to show the views under it. The last child is the surface; the children before it
 * are the bottom views, laid out at the right edge. In {@link ShowMode#LayDown} the bottom stays in place, in
 * {@link ShowMode#PullOut} it moves in with the surface.
 */
public class SwipeLayout extends FrameLayout {
    public enum ShowMode { LayDown, PullOut }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final ViewDragHelper dragHelper;
    /**
     * Each notification loop iterates over a copy, so a listener can add another listener while
     * being called.
     */
    private final List<SwipeListener> listeners = new ArrayList<>();
    private ShowMode showMode = ShowMode.PullOut;
    /**
     * The state of the last settle, set before any animation ends, so during a slide it is the
     * target rather than where the surface is.
     */
    private boolean open;
    /**
     * True while an onOpen or onClose is owed; settle sets it, settled clears it.
     */
    private boolean notifyOnSettle;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // A layout with only one child has bottom width 0, so nothing can be dragged.
                return child == surface() && bottomWidth() > 0;
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // With bottom width 200, a left of -250 becomes -200 and a left of 30 becomes 0,
                // so the surface only moves left and never past the bottom views.
                return Math.max(-bottomWidth(), Math.min(0, left));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return bottomWidth();
            }

            @Override
            public void onViewPositionChanged(@NonNull View changed, int left, int top, int dx, int dy) {
                layoutBottom(left);
                for (SwipeListener l : new ArrayList<>(listeners)) l.onUpdate(SwipeLayout.this, left, top);
            }

            @Override
            public void onViewReleased(@NonNull View child, float xvel, float yvel) {
                for (SwipeListener l : new ArrayList<>(listeners)) l.onHandRelease(SwipeLayout.this, xvel, yvel);
                // Any leftward fling opens and any rightward fling closes; without velocity the
                // row opens when pulled past half, e.g. bottom width 200 and surface left -120
                // gives 120 > 100.
                boolean toOpen = xvel < 0 || (xvel == 0 && -child.getLeft() > bottomWidth() / 2);
                settle(toOpen, true, true);
            }
        });
    }

    private View surface() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int bottomWidth() {
        int width = 0;
        // Uses measured widths, so it is 0 before the first measure pass.
        for (int i = 0; i < getChildCount() - 1; i++) width = Math.max(width, getChildAt(i).getMeasuredWidth());
        return width;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        // A new layout makes layoutBottom place the bottom views for the new mode.
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        // No duplicate check; a listener added twice is called twice.
        listeners.add(listener);
    }

    /** Closes the row, animated when smooth; listeners hear of it when notify is true. */
    public void close(boolean smooth, boolean notify) {
        settle(false, smooth, notify);
    }

    private void settle(boolean toOpen, boolean smooth, boolean notify) {
        View surface = surface();
        if (surface == null) return;
        int target = toOpen ? -bottomWidth() : 0;
        // Start events only go out on a real change; settling to the current state sends none, but
        // with notify set it still ends in onOpen or onClose.
        if (notify && toOpen != open) {
            for (SwipeListener l : new ArrayList<>(listeners)) {
                if (toOpen) l.onStartOpen(this);
                else l.onStartClose(this);
            }
        }
        notifyOnSettle = notify;
        open = toOpen;
        // smoothSlideViewTo returns false when the surface is already at the target, so that case
        // takes the jump branch and finishes at once.
        if (smooth && dragHelper.smoothSlideViewTo(surface, target, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Shifts by the difference, e.g. left -50 and target -200 moves it by -150.
            surface.offsetLeftAndRight(target - surface.getLeft());
            layoutBottom(target);
            settled();
        }
    }

    private void settled() {
        if (!notifyOnSettle) return;
        notifyOnSettle = false;
        for (SwipeListener l : new ArrayList<>(listeners)) {
            if (open) l.onOpen(this);
            else l.onClose(this);
        }
    }

    @Override
    public void computeScroll() {
        // While the slide runs, frames keep coming; once it stops, settled fires only if no drag
        // is in progress, the surface sits at the target for open, and an event is pending.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && dragHelper.getCapturedView() == null
                && surface() != null && surface().getLeft() == (open ? -bottomWidth() : 0) && notifyOnSettle) {
            settled();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = surface();
        if (surface == null) return;
        // super.onLayout puts the surface back at its laid-out position, so an open row is shifted
        // again here to stay open.
        int offset = open ? -bottomWidth() : 0;
        surface.offsetLeftAndRight(offset - surface.getLeft());
        layoutBottom(offset);
    }

    private void layoutBottom(int surfaceLeft) {
        int width = getWidth();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View bottomView = getChildAt(i);
            // In PullOut the bottom view starts at the surface's right edge, e.g. width 1000 and
            // surface left -200 gives 800; in LayDown it stays fixed against the right edge.
            int left = showMode == ShowMode.PullOut ? width + surfaceLeft : width - bottomView.getMeasuredWidth();
            // Keeps the view's top and its measured size; only the horizontal place changes.
            bottomView.layout(left, bottomView.getTop(), left + bottomView.getMeasuredWidth(), bottomView.getTop() + bottomView.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The drag helper decides first, so a horizontal drag on a child can be taken over by the
        // row.
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Claims every event whenever there is a surface, so the drag helper keeps receiving the
        // whole gesture.
        return surface() != null || super.onTouchEvent(event);
    }
}
