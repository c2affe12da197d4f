/*
 * Base for the Robolectric tests. Before each test StubServer is brought up at the app's base_url,
 * and static helpers let a test run pending main-looper work, read the texts on screen and host a
 * fragment in a bare activity.
 */
package com.belbevik;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.belbevik.sd.R;
import com.belbevik.stub.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric beside the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        // start returns at once after its first run, so later tests reuse the same server and the
        // accounts it holds.
        StubServer.start(RuntimeEnvironment.getApplication().getString(R.string.base_url));
    }

    /** Runs the main looper until condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Allows about ten seconds of wall time; each pass idles the main looper first, so values
        // posted from other threads are handled before the check.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    public static void click(View view) {
        view.performClick();
        // Idling runs whatever the click posted, so the caller can check the result on the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false for a view hidden itself or through any ancestor, such as a hidden
        // fragment's root, so only visible texts are listed, each parent before its children.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static JsonObject config() throws Exception {
        // Read, relative to the working directory, from the file StubServer serves, so
        // expectations match the config the app receives.
        return JsonParser.parseString(Files.readString(Paths.get("stubs/server-data.json"))).getAsJsonObject().getAsJsonObject("config");
    }

    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity aty = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow creates the fragment's view before returning, so tests can find its views at
        // once.
        aty.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return aty;
    }
}
