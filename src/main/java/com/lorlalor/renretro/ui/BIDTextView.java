/*
 * Text view that adds nothing to AppCompatTextView and can only be built with an attribute set, as
 * when inflated from XML.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BIDTextView extends AppCompatTextView {

    public BIDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
