package com.prirelin.linktothemap;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import appversions.AppVersionServer;

/**
 * The start, not a test: runs the app as its host does. It starts the app-version service
 * stand-in, launches the manifest's launcher activity, lets the splash run on to the title screen
 * and saves a screenshot of each screen it reaches in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        HttpServer server = AppVersionServer.start(AppVersionServer.DATA_FILE);
        System.setProperty("lttm.api.base_url", AppVersionServer.baseUrl(server));
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        // A browser, as a device has one: the update check opens its link there.
        AppTestSupport.registerBrowser();

        Intent intent = packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (int screen = 1; intent != null; screen++) {
            Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName());
            // Images arrive from Picasso's threads; a short run of the looper shows them.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            save(activity, screen);
            intent = waitForNextScreen(activity);
        }
        server.stop(0);
    }

    /** Runs the main looper (the splash waits 1.5 s, the update check waits for the server) until the activity starts another one or 10 s pass. */
    private static Intent waitForNextScreen(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null || activity.isFinishing() && i > 20) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void save(Activity activity, int screen) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", screen + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
