/*
 * Walks the app as a user would, led by real intents. The launcher intent opens the first screen,
 * and the intent that screen starts opens the next, so no screen class is named here. Each screen
 * is measured, laid out and drawn to a full-screen bitmap, and NATIVE graphics mode makes that
 * bitmap hold real pixels.
 */
package com.talderio.cn2jp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TabWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test (left out of the test run; run it with mvn test -Dtest=StartApp): opens
 * the launcher activity that the manifest names, as a phone does, waits out the splash, chooses
 * each tab of the main screen in turn, and saves a picture of every screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers from the manifest that Robolectric has loaded.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        save(splash, "0-splash");
        // Two seconds of the paused main looper let the splash's delayed start run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = open(shadowOf(splash).getNextStartedActivity());
        TabWidget tabs = (TabWidget) main.findViewById(android.R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Clicking each indicator in turn, then idling, starts that tab's activity before its
            // picture is taken. So files 1-tab onward follow the tab order.
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            save(main, (i + 1) + "-tab");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The intent is passed on so the activity can read it, and setup runs create, start and
        // resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the display size; without measure and layout, the
        // draw has nothing sized to paint.
        screen.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, display.widthPixels, display.heightPixels);
        Bitmap picture = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // A relative path, resolved against the directory the run starts in.
        File file = new File("target/screens", name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 has no effect.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved " + file.getAbsolutePath());
    }
}
