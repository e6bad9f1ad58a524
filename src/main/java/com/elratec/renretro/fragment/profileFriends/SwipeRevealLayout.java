package com.elratec.renretro.fragment.profileFriends;

import android.content.Context;
import android.util.AttributeSet;

import com.elratec.renretro.swipeitemlibrary.SwipeLayout;

/**
 * A row that swipes open to reveal the views under it (see {@link SwipeLayout}).
 */
public class SwipeRevealLayout extends SwipeLayout {
    public SwipeRevealLayout(Context context) {
        super(context);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void close(boolean animation) {
        close(animation, true);
    }
}
