/*
 * Runs the launcher activity under Robolectric on a 360 by 640 dp xxhdpi screen with native
 * graphics. It idles the main looper once and prints the screen's visible texts. It then draws the
 * window's decor view into a bitmap and writes it to target/screen.png.
 */
package com.selradex.eventowl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.selradex.eventowl.activities.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Not a test: the README's start command. Runs the launcher activity, prints its texts, writes target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        LoginActivity screen = TestSupport.launch();
        // An always-true condition idles the main looper exactly once and returns, so queued work
        // runs before the screen is read.
        TestSupport.waitFor(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows: " + TestSupport.texts(root));
        // The bitmap takes the decor view's laid-out size, which the screen qualifier fixes; PNG
        // is lossless, so the quality of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
