/*
 * Polls instead of blocking: each idle round runs the main looper and sleeps 10 ms, so the
 * server's answer can arrive on its own thread. MainActivity is built from the exact intent the
 * launcher sent. The screen and any showing dialog are drawn into one bitmap.
 */
package com.fenmevex.bolitacubana;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Path;

import server.ResultsServer;

/**
 * The start command (not a test; the suite leaves it out): starts the stand-in server, points the
 * app's server setting at it, launches LauncherActivity, follows it to MainActivity, prints the texts
 * of the screen and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port; the returned URL is what the app is pointed at.
        String url = ResultsServer.start(Path.of("stubs/server/data"), 0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(ServerApi.KEY, url).commit();
        System.out.println("Server: " + url);

        Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent next = null;
        // Up to 500 rounds, about five seconds, before giving up.
        for (int i = 0; i < 500 && next == null; i++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("LauncherActivity did not hand over");
        }
        // 100 more rounds let MainActivity's pending work and any dialog settle.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        for (int i = 0; i < 100; i++) {
            idle();
        }
        View screen = main.getWindow().getDecorView();
        System.out.println("Screen (" + main.getClass().getSimpleName() + "):");
        printTexts(screen);
        // NATIVE graphics mode gives the decor view real sizes and a canvas to draw on; the bitmap
        // matches the screen's size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("Dialog over it:");
            printTexts(window);
            // Dims the screen with half-transparent black (alpha 0x80), then centres the dialog's
            // window on it before drawing it.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and opening it fails if target does not
        // exist.
        try (OutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }

    private static void printTexts(View view) {
        // Hidden or gone views and everything under them are skipped; empty texts are not printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
