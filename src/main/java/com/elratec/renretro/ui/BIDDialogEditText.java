/*
 * Inflates the dialog edit text layout into this RelativeLayout and exposes the inner EditText
 * through the public edittext field, which is set only after inflation in the constructor.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.elratec.renretro.R;

/**
 * An generic EditText for {@link BIDDialogView }
 *
 */
public class BIDDialogEditText extends RelativeLayout {
    public EditText edittext;
    public final LayoutInflater inflater;

    private void findViews() {
        edittext = findViewById(R.id.edittext);
    }

    public BIDDialogEditText(Context context) {
        super(context);

        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.edittext_bid_dialog, this);
        findViews();
    }
}
