package com.elratec.renretro.capcha;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A captcha: the code picture and a button that draws a new one. {@link #checkIsVerified(String)} compares an answer
 * (letter case ignored) and draws a new code after a wrong one.
 */
public class CaptchaLayout extends LinearLayout {
    private final CaptchaView captchaView;

    public CaptchaLayout(Context context) {
        this(context, null);
    }

    public CaptchaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        captchaView = new CaptchaView(context);
        addView(captchaView);
        TextView refresh = new TextView(context);
        refresh.setText("\u21bb");
        refresh.setTextSize(24);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        refresh.setPadding(pad, pad, pad, pad);
        refresh.setOnClickListener(v -> captchaView.refresh());
        addView(refresh);
    }

    public boolean checkIsVerified(String answer) {
        boolean ok = answer != null && answer.trim().equalsIgnoreCase(captchaView.getCode());
        if (!ok) captchaView.refresh();
        return ok;
    }
}
