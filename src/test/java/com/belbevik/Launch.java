package com.belbevik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belbevik.core.base.BaseApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: `mvn -q test -Dtest=Launch [-Daty=LoginAty]` launches a screen as Android's launcher
 * would, prints the texts on it and writes it to target/NAME.png. The normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch extends AppTest {

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("aty", "MainAty");
        String pkg = name.equals("MainAty") ? "com.belbevik.sd.component.main." : "com.belbevik.component_login.";
        Intent intent = new Intent(BaseApp.getInstance(), Class.forName(pkg + name)).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(Class.forName(pkg + name).asSubclass(Activity.class), intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        waitUntil(() -> System.currentTimeMillis() > end);
        View view = activity.getWindow().getDecorView();
        System.out.println(name + ": " + texts(view));
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
