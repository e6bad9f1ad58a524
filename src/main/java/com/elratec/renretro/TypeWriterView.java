/*
 * Animates a text view by typing a string one character at a time, or by deleting what is shown,
 * on main-thread Handler posts. animateText resets the state and schedules the typer runnable;
 * removeAnimation switches to the remover runnable. Each runnable re-posts itself until done and
 * then notifies the optional listener once. Both entry points and detach cancel both runnables
 * first, so only one animation runs at a time.
 */
package com.elratec.renretro;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Types a text one character at a time, and with {@link #removeAnimation()} deletes it the same way, telling a
 * {@link TypeWriterListener} at each step.
 */
public class TypeWriterView extends AppCompatTextView {
    private static final long CHARACTER_DELAY = 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TypeWriterListener listener;
    private String fullText = "";
    private int index;

    public TypeWriterView(Context context) {
        super(context);
    }

    public TypeWriterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTypeWriterListener(TypeWriterListener listener) {
        this.listener = listener;
    }

    private final Runnable typer = new Runnable() {
        @Override
        public void run() {
            // index counts the characters shown. The listener gets index-1, which is the position
            // of the character just added. The end is reported on the run after the last
            // character, one delay later; for an empty text that is the first run, after 60 ms.
            if (index < fullText.length()) {
                index++;
                setText(fullText.substring(0, index));
                if (listener != null) listener.onCharacterTyped(fullText, index - 1);
                handler.postDelayed(this, CHARACTER_DELAY);
            } else if (listener != null) {
                listener.onTypingEnd(fullText);
            }
        }
    };

    private final Runnable remover = new Runnable() {
        @Override
        public void run() {
            // Deletes from whatever is currently shown, not from fullText, so a half-typed text is
            // removed from where typing stopped. It runs at half the typing delay, 30 ms per
            // character.
            CharSequence shown = getText();
            if (shown.length() > 0) {
                setText(shown.subSequence(0, shown.length() - 1));
                handler.postDelayed(this, CHARACTER_DELAY / 2);
            } else if (listener != null) {
                listener.onTypingRemoved(fullText);
            }
        }
    };

    public void animateText(String text) {
        handler.removeCallbacks(typer);
        handler.removeCallbacks(remover);
        // A null text is treated as empty, so typing ends immediately after the start callback.
        fullText = text == null ? "" : text;
        index = 0;
        setText("");
        if (listener != null) listener.onTypingStart(fullText);
        handler.postDelayed(typer, CHARACTER_DELAY);
    }

    public void removeAnimation() {
        handler.removeCallbacks(typer);
        handler.removeCallbacks(remover);
        handler.post(remover);
    }

    /**
     * Pending posts are removed so the runnables stop calling setText and the listener after the
     * view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(typer);
        handler.removeCallbacks(remover);
        super.onDetachedFromWindow();
    }
}
