/*
 * Builds the launcher activity through the real Application, then runs the main looper for five
 * seconds so replies from the server already running on the default address can arrive. It then
 * prints every non-empty text in the shown part of the window, and the texts of the latest dialog
 * if it is still showing. Last, it draws the window's decor view into a bitmap and writes it as a
 * PNG. The printing walks the view tree depth first. The screenshot needs the native graphics mode
 * declared on the class, since drawing into a Canvas has to produce real pixels.
 */
package com.fenravia.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenravia.wallet.ui.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (start.sh, not part of the tests): opens the launcher screen through the real
 * Application against the server stand-in already running on the default address, prints the
 * texts shown and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The wait is a fixed window rather than a condition, because nothing specific is awaited.
        // Each pass drains the main looper and then sleeps 50 ms, which gives other threads time
        // to post their replies.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printTexts(dialog.getWindow().getDecorView());
        }
        screenshot(activity.getWindow().getDecorView(), "target/start.png");
        System.out.println("== screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree, so texts inside gone or invisible
        // containers are never printed, whatever their own visibility.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void screenshot(View view, String path) throws IOException {
        // The bitmap takes the view's laid-out size, and createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
