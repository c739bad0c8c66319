package com.prirelin.linktothemap;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import appversions.AppVersionServer;

/**
 * Shared setup of the screen tests: the app-version service stand-in, a browser, and running the
 * main looper while other threads (the HTTP client, Picasso) deliver to it.
 */
public final class AppTestSupport {

    /**
     * Serves the JSON array as the app versions. The app's client keeps the base URL it was first
     * made with, so one server per test run serves a data file that each call rewrites; call this
     * before the app first reads the service.
     */
    public static void serveVersions(String json) throws IOException {
        String file = System.getProperty("lttm.test.versions_file");
        if (file == null) {
            Path path = Files.createTempFile("app_versions", ".json");
            HttpServer server = AppVersionServer.start(path);
            System.setProperty("lttm.api.base_url", AppVersionServer.baseUrl(server));
            file = path.toString();
            System.setProperty("lttm.test.versions_file", file);
        }
        Files.writeString(Paths.get(file), json);
    }

    /** Gives the device a browser for https links. */
    public static void registerBrowser() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(packageManager).addActivityIfNotPresent(browser);
        shadowOf(packageManager).addIntentFilterForActivity(browser, filter);
    }

    /** Runs the main looper in steps until the condition holds, for at most 5 s of real time. */
    public static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
