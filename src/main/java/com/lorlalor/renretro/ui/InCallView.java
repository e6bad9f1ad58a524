/*
 * Custom layout that, in every constructor, inflates its content into itself and binds it with
 * ButterKnife.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorlalor.renretro.R;

public class InCallView extends RelativeLayout {
    public InCallView(Context context) {
        super(context);
        init();
    }

    public InCallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation comes before binding so the children exist for lookup.
     */
    private void init() {
        inflate(getContext(), R.layout.custom_incall_view, this);
        ButterKnife.bind(this);
    }
}
