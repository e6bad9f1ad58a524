/*
 * AppCompatTextView that adds only the constructor used for XML inflation and no behaviour of its
 * own.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BIDTextView extends AppCompatTextView {
    public BIDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
