/*
 * Starts the backend replacement before the test and stops it afterwards. The one test launches
 * the launcher activity and collects the visible texts under its window. It then checks that the
 * first screen is StartActivity and that its API was injected. The backend is started first
 * because startBackend sets the URL properties the app's settings read.
 */
package com.elratec.renretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elratec.renretro.base.BaseActivity;
import com.elratec.renretro.startflow.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.util.List;

import backend.Backend;

/**
 * The start command (README): brings up the backend replacement, launches the manifest's MAIN/LAUNCHER activity
 * under Robolectric and reports the screen it shows. With -Drobolectric.graphicsMode=NATIVE (native graphics runs on
 * x86 Linux only) it also writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestApp.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherShowsTheWelcomeScreenToANewUser() throws Exception {
        // launch() has already run setup() and idled the main looper, so the activity is resumed
        // and its first layout has run.
        Activity activity = TestApp.launch().get();
        View root = activity.getWindow().getDecorView();
        // texts() skips views that are not VISIBLE and TextViews with empty text, so only what a
        // user could read is listed.
        List<String> texts = TestApp.texts(root);
        System.out.println("START: " + activity.getClass().getName() + " shows " + texts);
        assertEquals(StartActivity.class, activity.getClass());
        // The cast holds here only because the previous assertion already proved the class is
        // StartActivity.
        assertNotNull("BIDApp's component injects BaseActivity", ((BaseActivity) activity).getApi());
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // The size comes from the layout pass; a root of width or height zero would make
            // createBitmap throw instead of writing an image.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // mkdirs returns false when the folder already exists, which is harmless, so its
            // result is ignored.
            new java.io.File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: target/start-screen.png");
        }
    }
}
