/*
 * Answers the app's captcha dialog from what the captcha view draws, not from any stored code. It
 * draws the CaptchaView onto an off-screen bitmap canvas, joins every text that the shadow canvas
 * recorded, types the result into the dialog's EditText and presses the positive button. find
 * locates both views by type in the dialog's view tree.
 */
package com.elratec.renretro.startflow;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elratec.renretro.TestApp;
import com.elratec.renretro.capcha.CaptchaView;

import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test support: answers the app's own captcha dialog as a user does, typing the characters the captcha draws. */
final class Captcha {
    private Captcha() {
    }

    static void answer() {
        // Idling first lets the dialog appear and lay out; a captcha with zero width or height
        // would make createBitmap throw.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        View captcha = find(root, CaptchaView.class);
        Canvas canvas = new Canvas(Bitmap.createBitmap(captcha.getWidth(), captcha.getHeight(), Bitmap.Config.ARGB_8888));
        captcha.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        StringBuilder shown = new StringBuilder();
        // Recorded text draws are appended in drawing order with no separators.
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) shown.append(drawn.getDrawnTextEvent(i).text);
        ((EditText) find(root, EditText.class)).setText(shown);
        TestApp.tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
