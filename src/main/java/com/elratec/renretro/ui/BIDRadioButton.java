/*
 * Radio button that, outside the layout editor, applies the Lato bold font and a right-to-left
 * layout direction on Android O and later, and takes its line-spacing multiplier from a dimension
 * resource. In the layout editor it skips these resource lookups and uses a fixed 1.4 multiplier.
 * Every constructor passes through init, which ends by applying the chosen multiplier.
 */
package com.elratec.renretro.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.elratec.renretro.R;

/**
 * Font changing RadioButton
 */
public class BIDRadioButton extends AppCompatRadioButton {
    public BIDRadioButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BIDRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BIDRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        float lineSpacingMultiplier;
        if (isInEditMode()) {
            lineSpacingMultiplier = 1.4f;
        } else {
            Typeface customFont;
            Typeface currentTypeface;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // getFont for a font resource exists only from Android O, which is why the font
                // work sits inside this version check.
                customFont = getResources().getFont(R.font.lato_bold);
                currentTypeface = getTypeface();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // RTL
                    setLayoutDirection(LAYOUT_DIRECTION_RTL);
                }

                if (currentTypeface != null && currentTypeface.getStyle() == Typeface.BOLD) {
                    setTypeface(customFont);
                } else {
                    setTypeface(customFont);
                }
            }

            // Line spacing multiplier is taken from a dimension resource.
            TypedValue typedValue = new TypedValue();
            // Passing true resolves references so the stored value is read; getFloat expects the
            // dimension to hold a plain float.
            getResources().getValue(R.dimen.bid_text_view_line_spacing, typedValue, true);
            lineSpacingMultiplier = typedValue.getFloat();
        }
        setLineSpacing(0, lineSpacingMultiplier);
    }
}
