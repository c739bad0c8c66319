/*
 * Robolectric tests run the splash against a locally served version list and a registered browser,
 * then check where it goes: to the title screen while the splash finishes, to an update dialog, or
 * to an ACTION_VIEW intent. Each test sets one condition, then waits through launch or idleUntil
 * for the splash to act. That condition is the network country for consent, the served version
 * data, network or browser availability, or the lifecycle. Consent is checked through two
 * lttp_options keys and through the collection flags of both the crash reporter and the analytics
 * client. Before each test, setUp turns both flags off and serves version 1.
 */
package com.prirelin.linktothemap.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.prirelin.linktothemap.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppComponents;
import unnamed.CrashReporter;
import unnamed.IdRes;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private static final String APK = "https://example.org/app.apk";
    private static final String WEB = "https://example.org/web";

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences options = context.getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
    /**
     * Looked up in AppComponents by its class and cast; setCollection and assertCollection act on
     * this instance.
     */
    private final CrashReporter crashReporter = (CrashReporter) AppComponents.getInstance().components.get(CrashReporter.class);

    @Before
    public void setUp() throws Exception {
        // Baseline data: version 1 with minimum 1 and no force, which the consent tests show
        // leading straight on without an update dialog.
        serve(1, 1, false, APK);
        // Gives the update links an activity to resolve to;
        // failedOrSkippedUpdateCheckGoesOnToTheTitle removes it to check that the splash goes on
        // without one.
        AppTestSupport.registerBrowser();
        // Collection starts off, so a later true shows that the splash turned it on.
        setCollection(false);
    }

    @Test
    public void reachesTheTitleOutsideTheEu() throws Exception {
        LTTMSplashActivity splash = launch("us");

        assertOpensTitle(splash);
        assertTrue(options.getBoolean("lttp_gdpr_consent", false));
        assertTrue(options.getBoolean("lttp_gdpr_consent_request", false));
        assertCollection(true);
    }

    @Test
    public void acceptedConsentInTheEuOpensTheTitle() throws Exception {
        LTTMSplashActivity splash = launch("de");
        // With a German country the splash stops at the consent dialog, so no activity has started
        // yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        click(IdRes.dialog_positive_button);

        assertOpensTitle(splash);
        assertTrue(options.getBoolean("lttp_gdpr_consent", false));
        assertTrue(options.getBoolean("lttp_gdpr_consent_request", false));
        assertCollection(true);
    }

    @Test
    public void declinedConsentIsStoredAndNotAskedAgain() throws Exception {
        LTTMSplashActivity splash = launch("fr");
        // Turned on before declining, so the false result below shows that declining switched it
        // off.
        setCollection(true);
        click(IdRes.dialog_negative_button);

        assertOpensTitle(splash);
        assertFalse(options.getBoolean("lttp_gdpr_consent", true));
        assertTrue(options.getBoolean("lttp_gdpr_consent_request", false));
        assertCollection(false);

        // The second launch must reach the title without any dialog, and it switches collection
        // off again from the stored refusal.
        setCollection(true);
        assertOpensTitle(launch("fr"));
        assertCollection(false);
    }

    @Test
    public void newerVersionOffersTheUpdateLink() throws Exception {
        // Version 2 above a minimum of 1, not forced: an optional update, so both buttons show.
        serve(2, 1, false, APK);
        LTTMSplashActivity splash = launch(null);
        assertEquals(View.VISIBLE, button(IdRes.dialog_negative_button).getVisibility());

        click(IdRes.dialog_positive_button);

        Intent browse = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(APK, browse.getDataString());
    }

    @Test
    public void forcedUpdateHasNoSecondButtonAndAPlainOneGoesOn() throws Exception {
        // Forced with no apkUrl, so the single button falls back to webUrl.
        serve(2, 1, true, null);
        LTTMSplashActivity splash = launch(null);
        assertEquals(View.GONE, button(IdRes.dialog_negative_button).getVisibility());
        click(IdRes.dialog_positive_button);
        assertEquals(WEB, shadowOf(splash).getNextStartedActivity().getDataString());

        // Not forced, but version 3 with minimum 2 still hides the second button, and the link is
        // the apk.
        serve(3, 2, false, APK);
        splash = launch(null);
        assertEquals(View.GONE, button(IdRes.dialog_negative_button).getVisibility());
        click(IdRes.dialog_positive_button);
        assertEquals(APK, shadowOf(splash).getNextStartedActivity().getDataString());

        serve(2, 1, false, APK);
        splash = launch(null);
        click(IdRes.dialog_negative_button);
        assertOpensTitle(splash);
    }

    @Test
    public void failedOrSkippedUpdateCheckGoesOnToTheTitle() throws Exception {
        // A body that is not JSON fails the check, and the splash still reaches the title.
        AppTestSupport.serveVersions("not json");
        assertOpensTitle(launch(null));

        serve(2, 1, false, APK);
        ShadowConnectivityManager connectivity = shadowOf(context.getSystemService(ConnectivityManager.class));
        NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network the update is not offered, even though version 2 is served.
        connectivity.setActiveNetworkInfo(null);
        assertOpensTitle(launch(null));

        connectivity.setActiveNetworkInfo(network);
        // The network is back but no browser can take the link, so the offered update is skipped
        // and the title opens.
        shadowOf(context.getPackageManager()).removeActivity(new ComponentName("org.example.browser", "org.example.browser.Browser"));
        assertOpensTitle(launch(null));
    }

    @Test
    public void startupPutOffInTheBackgroundGoesOnWhenResumed() throws Exception {
        // Paused right after setup, so the splash only sets pendingNavigation; the resume below
        // carries it out.
        ActivityController<LTTMSplashActivity> controller = Robolectric.buildActivity(LTTMSplashActivity.class).setup().pause();
        assertTrue(AppTestSupport.idleUntil(() -> controller.get().pendingNavigation));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.resume();
        assertOpensTitle(controller.get());
    }

    @Test
    public void aLauncherTapOverTheRunningAppEndsThisSplashAndOtherStartsGoOn() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, LTTMSplashActivity.class);
        ActivityController<LTTMSplashActivity> controller = Robolectric.buildActivity(LTTMSplashActivity.class, launcher);
        // Not the task root and started from the launcher, so the splash finishes during create
        // without starting anything.
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The same not-task-root state with a plain intent does not end the splash; it reaches the
        // title after its usual wait.
        ActivityController<LTTMSplashActivity> other = Robolectric.buildActivity(LTTMSplashActivity.class);
        shadowOf(other.get()).setIsTaskRoot(false);
        other.setup();
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(other.get()).peekNextStartedActivity() != null));
        assertOpensTitle(other.get());
    }

    private LTTMSplashActivity launch(String country) throws InterruptedException {
        LTTMSplashActivity splash = Robolectric.buildActivity(LTTMSplashActivity.class).setup().get();
        if (country != null) {
            // The country is set after setup, yet the consent tests depend on it, so the splash
            // reads it only after setup; null leaves it unset.
            shadowOf(splash.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
        }
        // && binds tighter than ||, so this waits for either a started activity or a showing
        // dialog, whichever comes first.
        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return splash;
    }

    private void serve(int versionCode, int minVersionCode, boolean force, String apk) throws Exception {
        // Serves two apps: another id forced at version 99, which must not affect this app, and
        // this app's entry. For serve(2, 1, true, null), the entry reads versionCode 2,
        // minVersionCode 1, forceUpdate true, an unquoted apkUrl null, and webUrl set to WEB.
        AppTestSupport.serveVersions(String.format("[{\"applicationId\":\"org.example.other\",\"versionCode\":99,\"forceUpdate\":true},"
                + "{\"applicationId\":\"com.prirelin.linktothemap\","
                + "\"versionCode\":%d,\"minVersionCode\":%d,\"forceUpdate\":%b,\"apkUrl\":%s,\"webUrl\":\"%s\"}]",
                versionCode, minVersionCode, force, apk == null ? null : "\"" + apk + "\"", WEB));
    }

    private static View button(int id) {
        // Reads the view from the most recent dialog only.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails first if the dialog is not showing, so a click never goes to a dismissed dialog.
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
    }

    private static void assertOpensTitle(LTTMSplashActivity splash) {
        // getNextStartedActivity removes the intent from the shadow's queue, unlike
        // peekNextStartedActivity in launch, so each started activity is asserted once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LTTMTitleScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private void setCollection(boolean enabled) {
        // Writes both flags directly, so a test can set the state that the splash must change.
        crashReporter.collectionEnabled = enabled;
        FirebaseAnalytics.getInstance(context).client.collectionEnabled = enabled;
    }

    private void assertCollection(boolean enabled) {
        assertEquals(enabled, crashReporter.collectionEnabled);
        assertEquals(enabled, FirebaseAnalytics.getInstance(context).client.collectionEnabled);
    }
}
