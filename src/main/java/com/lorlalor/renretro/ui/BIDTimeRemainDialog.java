/*
 * Dialog whose constructors pass straight to Dialog, except the one taking UserInComingFriends,
 * which removes the title bar and sets the incoming-friends layout.
 */
package com.lorlalor.renretro.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.lorlalor.renretro.R;
import com.lorlalor.renretro.model.response.UserInComingFriends;

public class BIDTimeRemainDialog extends Dialog {


    public BIDTimeRemainDialog(Context context) {
        super(context);
    }

    public BIDTimeRemainDialog(Context context, UserInComingFriends userInComingFriends) {
        super(context);
        // requestWindowFeature must come before setContentView, or Dialog throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_incoming_friends);

    }

    public BIDTimeRemainDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BIDTimeRemainDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
