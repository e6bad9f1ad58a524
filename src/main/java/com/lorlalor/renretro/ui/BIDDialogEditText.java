/*
 * Wraps the edittext_bid_dialog layout in a RelativeLayout and exposes its EditText through a
 * public field. Only a Context constructor exists, so the view can be created in code but not
 * inflated from XML.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lorlalor.renretro.R;

public class BIDDialogEditText extends RelativeLayout {


    public EditText edittext;

    private void findViews() {
        edittext = findViewById(R.id.edittext);
    }



    public BIDDialogEditText(Context context) {
        super(context);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.edittext_bid_dialog, this);
        findViews();
    }

    public final LayoutInflater inflater;

}
