/*
 * Draws a captcha: a random code of codeLength characters from CHARS, each at a random tilt and
 * height, over four random lines. refresh picks a new code and a new drawing seed together. onDraw
 * rebuilds its Random from that seed, so every redraw of one code looks the same until the next
 * refresh.
 */
package com.elratec.renretro.capcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.security.SecureRandom;

/**
 * Draws a random code as distorted characters over noise lines; {@link #refresh()} makes a new one.
 */
public class CaptchaView extends View {
    /**
     * 32 characters, without I, O, 0 or 1, so each position is one of 32 choices.
     */
    private static final String CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int codeLength = 5;
    private String code;
    /**
     * Fixes the jitter and the noise lines for the current code, so redraws do not change the
     * picture.
     */
    private long seed;

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setFakeBoldText(true);
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        // Runs in the constructor, so code is never null by the time onDraw or getCode is called.
        refresh();
    }

    /** A new code, drawn at once. */
    public void refresh() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        code = sb.toString();
        seed = random.nextLong();
        invalidate();
    }


    String getCode() {
        return code;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 200×64 dp, used unless the parent's measure spec imposes another.
        setMeasuredDimension(resolveSize((int) (200 * density), widthMeasureSpec), resolveSize((int) (64 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Replays the same sequence for the current seed: character offsets first, then the line
        // endpoints.
        java.util.Random r = new java.util.Random(seed);
        int w = getWidth();
        int h = getHeight();
        canvas.drawColor(Color.rgb(235, 235, 235));
        textPaint.setTextSize(h * 0.6f);
        // Splits the width into length+1 slots. With w=200 and 5 characters, step ≈ 33.3, so the
        // first character sits at x ≈ 20 and the last at ≈ 153, each tilted within ±20° and
        // shifted within ±0.1h around 0.7h.
        float step = (float) w / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            canvas.save();
            float x = step * (i + 0.6f);
            float y = h * 0.7f + (r.nextFloat() - 0.5f) * h * 0.2f;
            canvas.rotate((r.nextFloat() - 0.5f) * 40f, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, textPaint);
            canvas.restore();
        }
        for (int i = 0; i < 4; i++) {
            // Math.max(1, …) keeps nextInt from receiving 0, which would throw, before the view
            // has a size.
            canvas.drawLine(r.nextInt(Math.max(1, w)), r.nextInt(Math.max(1, h)), r.nextInt(Math.max(1, w)), r.nextInt(Math.max(1, h)), linePaint);
        }
    }
}
