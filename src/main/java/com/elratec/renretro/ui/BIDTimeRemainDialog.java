/*
 * Dialog subclass whose first three constructors only forward to Dialog and leave layout and title
 * to the caller, while the last one sets up the titleless incoming-friends layout.
 */
package com.elratec.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.elratec.renretro.R;
import com.elratec.renretro.model.response.UserInComingFriends;

public class BIDTimeRemainDialog extends Dialog {

    public BIDTimeRemainDialog(@NonNull Context context) {
        super(context);
    }

    public BIDTimeRemainDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected BIDTimeRemainDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BIDTimeRemainDialog(@NonNull Context context, UserInComingFriends userInComingFriends) {
        super(context);
        // The title feature has to be requested before setContentView, because Android refuses
        // window feature requests once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incoming_friends);
    }

}
