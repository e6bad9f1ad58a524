/*
 * Item decoration for a RecyclerView that draws the line_divider drawable under each visible
 * child, spanning the list's width inside its left and right padding.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlalor.renretro.R;

public class BIDDiveder extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    public BIDDiveder(Context context) {
        mDivider = context.getResources().getDrawable(R.drawable.line_divider);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Only attached children are visited, so dividers are drawn for on-screen rows only;
        // onDrawOver paints after the children, so the line sits on top of their content.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The line starts below the child's bottom margin. For example, a child bottom of 200,
            // a margin of 8 and an intrinsic height of 2 give vertical bounds of 208 to 210.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
