/*
 * Starts the app for inspection rather than to check anything. It picks the activity to start,
 * builds it under StartRunner, idles the main looper, prints the decor view tree and saves a
 * screenshot through Screenshots. NATIVE graphics mode is set because Screenshots draws real
 * pixels into a bitmap.
 */
package ru.yandex.metro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import ru.yandex.metro.app.MetroApplication;

/**
 * Not a test: starts the app's launcher activity (from the manifest) under Robolectric,
 * prints its view tree and saves a screenshot. Run with: mvn -Pstart test
 */
@RunWith(StartRunner.class)
@Config(application = MetroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void start() throws Exception {
        // Restricting the launcher intent to the app's own package means only this app's launcher
        // activities can resolve.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
            .queryIntentActivities(main, 0);
        // The start.activity system property wins if it is set. Otherwise the first resolved
        // launcher activity is used, and if none resolves, the fixed launcher class name is used.
        String name = System.getProperty("start.activity",
            found.isEmpty() ? "ru.yandex.metro.launcher.LauncherActivity" : found.get(0).activityInfo.name);
        Class<? extends Activity> cls;
        try {
            // asSubclass throws ClassCastException for a class that is not an Activity. Only a
            // missing class is turned into the AssertionError below.
            cls = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(name + " is not in the build yet (see README: files out of the build)", e);
        }
        // setup takes the activity through create, start, resume and visible, and it receives the
        // same launcher intent.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // Idling runs the work posted during setup, so the printed tree and the screenshot reflect
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + name + " in " + RuntimeEnvironment.getApplication().getClass().getName());
        dump(activity.getWindow().getDecorView(), "");
        File png = Screenshots.save(activity, "launch");
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first in child order, printing one line per view, indented two more
     * spaces per level, with each TextView's text in quotes.
     */
    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
