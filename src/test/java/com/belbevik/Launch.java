/*
 * Starts the named activity, looked up in the main package for MainAty and in component_login for
 * any other name. It then idles until the texts on screen have stayed unchanged for more than a
 * second, and only then prints them and draws the window into a PNG.
 */
package com.belbevik;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start (see README): shows the screen -Daty names, prints its texts, writes target/NAME.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTest {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("aty", "MainAty");
        Class<?> aty = Class.forName((name.equals("MainAty") ? "com.belbevik.sd.component.main." : "com.belbevik.component_login.") + name);
        View view = Robolectric.setupActivity(aty.asSubclass(Activity.class)).getWindow().getDecorView();
        String[] shown = {""};
        // One-element arrays let the lambda keep two values between passes: the last text list
        // seen and the time it last changed.
        long[] since = {0};
        waitUntil(() -> {
            if (!texts(view).toString().equals(shown[0])) since[0] = System.currentTimeMillis();
            shown[0] = texts(view).toString();
            return System.currentTimeMillis() - since[0] > 1000;
        });
        System.out.println(name + ": " + texts(view));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // FileOutputStream doesn't create folders, so target must already exist.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/" + name + ".png"));
    }
}
