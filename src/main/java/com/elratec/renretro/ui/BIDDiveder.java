/*
 * Draws a line_divider drawable below each laid-out child of a RecyclerView, spanning the list's
 * width inside its left and right padding.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elratec.renretro.R;

public class BIDDiveder extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public BIDDiveder(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Drawn in onDrawOver, so the lines sit on top of the items. A line starts past the
            // child's bottom margin and is as tall as the drawable: a child bottom of 200, margin
            // 8 and intrinsic height 2 give 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
