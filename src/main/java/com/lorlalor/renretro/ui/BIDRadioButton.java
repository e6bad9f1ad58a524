/*
 * Radio button that, at runtime on API 26 and up, applies the lato_bold font and forces
 * right-to-left layout. It also sets a line-spacing multiplier read from a dimension resource. In
 * the layout editor it skips the font and resource lookups and uses a fixed 1.4 multiplier.
 */
package com.lorlalor.renretro.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lorlalor.renretro.R;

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
            // Resources.getFont exists only from API 26, so older devices keep the default
            // typeface and layout direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Typeface typeface = getResources().getFont(R.font.lato_bold);
                Typeface tf = getTypeface();
                setLayoutDirection(LAYOUT_DIRECTION_RTL);

                // A bold style set from XML is carried over to the new face; otherwise the face is
                // applied with its own style.
                if (tf != null && tf.getStyle() == Typeface.BOLD) {
                    setTypeface(typeface, Typeface.BOLD);
                } else {
                    setTypeface(typeface);
                }
            }

            TypedValue outValue = new TypedValue();

            getResources().getValue(R.dimen.bid_text_view_line_spacing, outValue, true);
            lineSpacingMultiplier = outValue.getFloat();
        }

        // The extra spacing is 0, so only the multiplier scales the line height.
        setLineSpacing(0, lineSpacingMultiplier);

    }
}
