/*
 * Runs the launch splash: it reads saved options, sets up sound effects and crash reporting,
 * checks that the launch is valid, builds and checks the splash views, then posts a delayed step
 * 1.5 seconds later. Startup then goes through continueStartup, which records the version code,
 * picks a language on first launch, and either asks for data-policy consent or opens the title
 * screen and finishes. checkForUpdates and showUpdateDialog are an optional path: a network fetch
 * that shows a progress bar and, through its listener, leads to a dialog. The preferences field,
 * splashViews and the main-thread handler are shared by these steps, and splashViews is null both
 * before its views are checked and after onDestroy.
 */
package com.prirelin.linktothemap.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.AnalyticsClient;
import unnamed.AppComponents;
import unnamed.CollectionEnabledTask;
import unnamed.CompatActivity;
import unnamed.ContextTask;
import unnamed.CrashReporter;
import unnamed.DelayedStep;
import unnamed.DelegateContextListener;
import unnamed.DelegateStateProvider;
import unnamed.ErrorUtils;
import unnamed.EuCountries;
import unnamed.IdRes;
import com.prirelin.linktothemap.R;
import unnamed.AppFontStyler;
import unnamed.MessageDialog;
import unnamed.MusicPlayer;
import unnamed.BackPressCallback;
import unnamed.PreferenceUtils;
import unnamed.PreferenceWriter;
import unnamed.ScheduleRequest;
import unnamed.SoundEffects;
import unnamed.SoundLoadTask;
import unnamed.SoundRequest;
import unnamed.SplashDialogAction;
import unnamed.UpdateSource;
import unnamed.UpdateTaskProvider;
import unnamed.ViewBundle;
import unnamed.ViewUtils;
import unnamed.WindowUtils;

public class LTTMSplashActivity extends CompatActivity {
  //
  // Constants.
  //
  private static final String PREF_KEY_APP_VERSION = "lttp_app_version";
  /**
   * Whether the user wants crash reporting. It is read with a default of true, so it only matters
   * once consent is also granted.
   */
  private static final String PREF_KEY_CRASH_REPORTING = "lttp_crash_reporting_on";
  /**
   * Whether data-policy consent was given. isCrashReportingAllowed reads it with a default of
   * false, so an unset value blocks crash reporting.
   */
  private static final String PREF_KEY_GDPR_CONSENT = "lttp_gdpr_consent";
  /**
   * Set to true once consent has been settled, either by the dialog path or automatically outside
   * the EU. Until then, continueStartup asks again on every launch.
   */
  private static final String PREF_KEY_GDPR_CONSENT_REQUEST = "lttp_gdpr_consent_request";
  /**
   * Defaults to true, so the first run picks a language from the device locale; continueStartup
   * then clears it.
   */
  private static final String PREF_KEY_INITIAL_LAUNCH = "lttp_initial_launch";
  /**
   * Holds "jp" or "eng". It is written on first launch and read into the language field in
   * onCreate.
   */
  private static final String PREF_KEY_LANGUAGE = "lttp_language";
  private static final String PREF_KEY_SOUND_ON = "lttp_sound_on";

  private static final String UPDATE_URL = "https://www.devblog.example/blog/apps/link-to-the-map/";

  private static final String LOG_TAG = "LTTMSplashActivity";

  //
  // Fields.
  //
  public static boolean songMapVerifierStarted;

  /**
   * Mirrors the consent-request preference from onCreate. While it is false, crash reporting is
   * left unchanged until continueStartup settles consent.
   */
  public boolean gdprConsentRequested;
  /**
   * Bound to the main looper, so the delayed step runs on the UI thread. onDestroy drops
   * everything still queued on it.
   */
  public final Handler handler;
  /**
   * Set to true in onCreate and onResume, and false in onPause and onDestroy.
   */
  public boolean isResumed;
  public String language;
  public SharedPreferences preferences;
  public ViewBundle splashViews;
  /**
   * When true, onResume calls continueStartup again, so startup can finish after the activity
   * comes back to the foreground.
   */
  public boolean pendingNavigation;
  public String blogUrl;
  /**
   * Shared holder whose source runs the update fetch in checkForUpdates.
   */
  public final UpdateTaskProvider taskHolder;

  //
  // Public constructor.
  //
  public LTTMSplashActivity()
  {
    super();
    isResumed = false;
    pendingNavigation = false;
    blogUrl = UPDATE_URL;
    taskHolder = UpdateTaskProvider.getInstance();
    gdprConsentRequested = false;
    handler = new Handler(Looper.getMainLooper());

    // Registers a state provider under the "androidx:appcompat" key in the saved-state registry,
    // and adds a context listener, both delegating to this activity.
    savedStateController.registry.registerProvider("androidx:appcompat", new DelegateStateProvider(this));
    addContextListener(new DelegateContextListener(this));
  }

  //
  // Overriding class Activity.
  //

  @Override
  public final void onConfigurationChanged(Configuration newConfig)
  {
    // Runs only for configuration changes this activity handles itself. The legal text has
    // landscape and portrait variants, so it is picked again here from the new orientation.
    super.onConfigurationChanged(newConfig);

    // Update the legal text.
    if (splashViews != null)
    {
      int legalTextId;
      View rootView;

      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
      {
        legalTextId = R.string.credits_legal_text_landscape;
      }
      else
      {
        legalTextId = R.string.credits_legal_text_portrait;
      }
      ((TextView) splashViews.legalText).setText(legalTextId);

      // Force insets to be reapplied for the new config.
      rootView = splashViews.root;
      // Insets padding depends on the new orientation, so the root asks for insets to be
      // dispatched again.
      rootView.requestApplyInsets();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    int legalTextId;
    boolean soundOn;
    View root;
    RelativeLayout rootLayout;
    int viewId;
    TextView legalText;
    ProgressBar loadingProgressBar;
    LinearLayout mainContainer;
    TextView versionTextView;
    ArrayList<Integer> tracks;

    super.onCreate(savedInstanceState);

    // Initialize the preference files.
    PreferenceUtils.initialize(this, "lttp_options", false);

    // Get persistent settings from SharedPreferences.
    preferences = getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
    this.language = preferences.getString(LTTMSplashActivity.PREF_KEY_LANGUAGE, "eng");
    gdprConsentRequested = preferences.getBoolean(LTTMSplashActivity.PREF_KEY_GDPR_CONSENT_REQUEST, false);
    // The sound-pack validity and the sound-effects switch are global state, so they are set
    // before any view exists or any sound is loaded below.
    MusicPlayer.setSoundPackValid(PreferenceUtils.isSoundPackValid(preferences));
    soundOn = preferences.getBoolean(LTTMSplashActivity.PREF_KEY_SOUND_ON, true);
    SoundEffects.ensureInstance();
    SoundEffects.instance.enabled = soundOn;
    // A second options file is initialized after the sound settings have been read from the first
    // one.
    PreferenceUtils.initialize(this, "lttp_temps", true);

    // Activate/deactivate crash reporting.
    if (gdprConsentRequested)
    {
      // Crash reporting is switched here only once consent has been settled; on a first launch
      // this waits for continueStartup.
      setCrashReportingEnabled(isCrashReportingAllowed());
    }

    // Confirm that this activity was launched correctly.
    if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER))
    {
      finish();
      return;
    }

    WindowUtils.setUpWindow(this);

    // Bind the required views.
    root = getLayoutInflater().inflate(R.layout.lttm_activity_splash, null, false);
    rootLayout = (RelativeLayout) root;
    viewId = IdRes.splash_image;
    // Each required view is checked in turn. A missing one is passed to ErrorUtils.fail, and the
    // return stops onCreate before splashViews is built, so splashViews stays null.
    if (ViewUtils.findChildViewById(root, viewId) == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.splash_legal_container;
    if (ViewUtils.findChildViewById(root, viewId) == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.splash_legal_text;
    legalText = (TextView) ViewUtils.findChildViewById(root, viewId);
    if (legalText == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.splash_loading_progress_bar;
    loadingProgressBar = (ProgressBar) ViewUtils.findChildViewById(root, viewId);
    if (loadingProgressBar == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.splash_main_container;
    mainContainer = (LinearLayout) ViewUtils.findChildViewById(root, viewId);
    if (mainContainer == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.splash_version_text;
    versionTextView = (TextView) ViewUtils.findChildViewById(root, viewId);
    if (versionTextView == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    // The bundle is only built after every check passes; the null checks in onConfigurationChanged
    // and onDestroy rely on this.
    splashViews = new ViewBundle(rootLayout, legalText, loadingProgressBar, mainContainer, versionTextView, (byte) 7);

    // Set view layers.
    setContentView(rootLayout);
    root = splashViews.root;
    // Insets padding is applied on top of the layout's own padding, which is taken from the root
    // as it was inflated.
    WindowUtils.applyInsetsPadding(root, root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), root.getPaddingBottom());

    // Register a back press callback.
    getBackDispatcher().addCallback(this, new BackPressCallback(true));
    // The back callback is built enabled, so the dispatcher routes back presses to it while it is
    // registered.
    isResumed = true;

    // Start loading SFX.
    tracks = new ArrayList<Integer>();
    tracks.add(R.raw.lttp_cursor);
    tracks.add(R.raw.lttp_error);
    tracks.add(R.raw.lttp_map);
    tracks.add(R.raw.lttp_menu_select);
    tracks.add(R.raw.lttp_savequit);
    tracks.add(R.raw.lttp_secret);
    tracks.add(R.raw.lttp_text_done);
    if (getApplicationContext() != null && !tracks.isEmpty())
    {
      SoundEffects.ensureInstance();
      // The loaded-sound table is created lazily, only on the first load after it is found null,
      // and then the seven splash and menu effects are queued.
      if (SoundEffects.instance.loadedSounds == null)
      {
        SoundEffects.instance.initialize();
      }
      SoundEffects.instance.load(new SoundLoadTask(tracks, this, (byte) 5, false));
    }

    // Start GMEGen song map verification in debug build.
    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 && !LTTMSplashActivity.songMapVerifierStarted)
    {
      Thread verifierThread;

      LTTMSplashActivity.songMapVerifierStarted = true;
      verifierThread = new Thread(
        new ContextTask(getApplicationContext(), (byte) 8), "GmeSongMapVerifier"
      );
      // As a daemon thread, the verifier does not keep the process alive after other threads end.
      verifierThread.setDaemon(true);
      verifierThread.start();
    }

    // Set font and styles.
    ((TextView) splashViews.legalText).setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    ((TextView) splashViews.legalText).setShadowLayer(4.0f, 2.0f, 2.0f, Color.BLACK);
    // The legal text uses the same orientation rule as onConfigurationChanged.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
    {
      legalTextId = R.string.credits_legal_text_landscape;

    }
    else
    {
      legalTextId = R.string.credits_legal_text_portrait;
    }
    ((TextView) splashViews.legalText).setText(legalTextId);
    ((TextView) splashViews.versionText).setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    ((TextView) splashViews.versionText).setShadowLayer(4.0f, 2.0f, 2.0f, Color.BLACK);

    // Set version number text.
    {
      String versionText;

      versionText = "";
      try
      {
        versionText = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        // A package can have no version name; the label then shows an empty string, which is also
        // what it shows when the lookup throws.
        if (versionText == null)
        {
          versionText = "";
        }
      }
      catch (PackageManager.NameNotFoundException ex)
      {
        Log.e(LOG_TAG, "Failed to get package version name.", ex);
      }
      ((TextView) splashViews.versionText).setText(versionText);
    }

    // Run the next step after 1.5 seconds.
    handler.postDelayed(new DelayedStep(this, (byte) 12), 1500);
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();
    isResumed = false;
    // A null token removes every pending callback and message, including the delayed startup step.
    handler.removeCallbacksAndMessages(null);

    // Manage memory.
    if (splashViews != null)
    {
      // The views are released and the bundle is cleared, so later configuration callbacks skip
      // their work.
      ViewUtils.recycle(splashViews.root);
      splashViews = null;
    }
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    isResumed = false;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    isResumed = true;
    if (pendingNavigation)
    {
      // Startup that was put off while the activity was in the background is run here on resume.
      continueStartup();
    }
  }

  //
  // Initialization methods.
  //

  public final void setCrashReportingEnabled(boolean crashReportingOn)
  {
    AppComponents app;
    CrashReporter crashlytics;
    AnalyticsClient analytics;

    // Skip on debug builds.
    if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    {
      // Debuggable builds return at once, leaving collection in whatever state it already has.
      return;
    }

    // Look up the crash reporting component.
    app = AppComponents.getInstance();
    app.ensureAlive();
    // The crash reporter is looked up in the shared component registry after making sure the
    // registry is alive. If it is missing, ErrorUtils.fail is called and analytics is left alone.
    crashlytics = (CrashReporter) app.components.get(CrashReporter.class);
    if (crashlytics != null)
    {
      // Set crashlytics collection enabled/disabled.
      crashlytics.setCollectionEnabled(crashReportingOn);

      // Set this for Firebase Analytics too.
      analytics = FirebaseAnalytics.getInstance(getApplicationContext()).client;
      // Analytics collection follows the same flag as crash collection; the change is queued as a
      // task on the analytics client.
      analytics.run(new CollectionEnabledTask(analytics, Boolean.valueOf(crashReportingOn)));
    }
    else
    {
      ErrorUtils.fail("FirebaseCrashlytics component is not present.");
    }
  }

  public final void continueStartup()
  {
    int appVersion;
    SharedPreferences.Editor editor;

    // Update app version.
    appVersion = getVersionCode();
    editor = preferences.edit();
    editor.putInt(LTTMSplashActivity.PREF_KEY_APP_VERSION, appVersion);
    editor.apply();

    // Complete initial launch.
    if (preferences.getBoolean(LTTMSplashActivity.PREF_KEY_INITIAL_LAUNCH, true))
    {
      String deviceLanguage;

      deviceLanguage = Locale.getDefault().getLanguage();
      // A language of "jp", "ja" or one further escaped value gives "jp"; anything else gives
      // "eng". For example, a device locale of "ja" stores "jp".
      if (deviceLanguage.equals("jp") || deviceLanguage.equals("ja") || deviceLanguage.equals("\u65e5\u672c\u8a9e"))
      {
        language = "jp";
        deviceLanguage = "jp";
      }
      else
      {
        language = "eng";
        deviceLanguage = "eng";
      }
      editor = preferences.edit();
      editor.putString(LTTMSplashActivity.PREF_KEY_LANGUAGE, deviceLanguage);
      editor.apply();
      // The initial-launch flag is cleared only after the chosen language has been saved.
      PreferenceWriter.putBoolean(preferences, LTTMSplashActivity.PREF_KEY_INITIAL_LAUNCH, false);
    }

    // Ask user for GDPR consent.
    if (preferences.getBoolean(LTTMSplashActivity.PREF_KEY_GDPR_CONSENT_REQUEST, false) == false)
    {
      TelephonyManager telephonyManager;
      String countryCode;

      // Get country code from network.
      telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
      if (telephonyManager != null)
      {
        // The network country ISO comes first. If there is no telephony service, or it gives null
        // or an empty string, the default locale's country is used.
        countryCode = telephonyManager.getNetworkCountryIso();
      }
      else
      {
        countryCode = null;
      }

      // Check if would be in EU.
      if (countryCode == null || countryCode.isEmpty())
      {
        countryCode = Locale.getDefault().getCountry();
      }
      // The code is upper-cased with Locale.US before the set lookup, so a network value of "de"
      // is checked as "DE".
      if (countryCode != null && EuCountries.codes.contains(countryCode.toUpperCase(Locale.US)))
      {
        String dataPolicyMessage;
        String dataPolicyTitle;
        SoundRequest sound;

        // Handle confirmation UI here.
        splashViews.mainContainer.setVisibility(View.GONE);
        splashViews.versionText.setVisibility(View.GONE);

        // Initialize UI.
        if (language.equals("jp"))
        {
          dataPolicyTitle = getString(R.string.dialog_instructions_notice_jp);
          dataPolicyMessage = getString(R.string.data_policy_message_jp);
        }
        else
        {
          dataPolicyTitle = getString(R.string.dialog_instructions_notice_en);
          dataPolicyMessage = getString(R.string.data_policy_message_en);
        }

        // Prepare and show GDPR popup.
        sound = SoundEffects.newRequest();
        sound.soundRes = R.raw.lttp_text_done;
        sound.play(this);
        MessageDialog.show(
          dataPolicyTitle,
          dataPolicyMessage,
          language,
          true,
          new SplashDialogAction(this, (byte) 0),
          new SplashDialogAction(this, (byte) 1),
          this);
      }
      else
      {
        // No consent needed. Set consent to true by default.
        PreferenceWriter.putBoolean(preferences, LTTMSplashActivity.PREF_KEY_GDPR_CONSENT, true);
        editor = preferences.edit();
        editor.putBoolean(LTTMSplashActivity.PREF_KEY_GDPR_CONSENT_REQUEST, true);
        editor.apply();

        // Apply the crash reporting setting.
        setCrashReportingEnabled(isCrashReportingAllowed());

        // Continue normal startup.
        openTitleScreen();
      }
    }
    else
    {
      // Continue normal startup.
      openTitleScreen();
    }
  }

  public final int getVersionCode()
  {
    try
    {
      PackageInfo packageInfo;

      packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
      {
        // From API 28 the long version code is used and cast to int; older versions use the int
        // field. A failed lookup returns 1.
        return (int) packageInfo.getLongVersionCode();
      }
      else
      {
        return packageInfo.versionCode;
      }
    }
    catch (PackageManager.NameNotFoundException ex)
    {
      Log.e(LOG_TAG, "Failed to get package version code.", ex);
      return 1;
    }
  }

  public final boolean isCrashReportingAllowed()
  {
    // Both must hold. For example, consent never stored gives false even when the crash-reporting
    // option is at its default of true.
    return preferences.getBoolean(LTTMSplashActivity.PREF_KEY_GDPR_CONSENT, false) &&
      preferences.getBoolean(LTTMSplashActivity.PREF_KEY_CRASH_REPORTING, true);
  }

  public final void openTitleScreen()
  {
    // Open title screen.
    startActivity(new Intent(this, LTTMTitleScreenActivity.class));
    // The splash finishes right after starting the title screen, so back does not return to it.
    finish();
  }

  public final void checkForUpdates()
  {
    Uri blogUri;
    ConnectivityManager connectivityManager;
    Intent intent;

    // Make sure there is an Internet connection and a network for browsing.
    connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    // With no active network, or no capabilities for it, there is nothing to fetch, and startup
    // goes on at once.
    if (connectivityManager.getActiveNetwork() == null ||
      connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()) == null)
    {
      continueStartup();
      return;
    }

    // Get an activity that can handle the browser intent.
    blogUri = Uri.parse(UPDATE_URL);
    intent = new Intent(Intent.ACTION_VIEW, blogUri);
    // If no activity can handle a view intent for the update page, the check is skipped and
    // startup goes on.
    if (intent.resolveActivity(getPackageManager()) == null)
    {
      continueStartup();
      return;
    }

    // Show progress indication.
    ((LinearLayout) splashViews.mainContainer).setVisibility(View.GONE);
    ((TextView) splashViews.versionText).setVisibility(View.GONE);
    ((ProgressBar) splashViews.progressBar).setVisibility(View.VISIBLE);

    // Start the update check.
    ((UpdateSource) taskHolder.source).fetch().enqueue(new ScheduleRequest(this, (byte) 23));
  }

  public final void showUpdateDialog(boolean forceUpdate)
  {
    SplashDialogAction furtherAction;
    String positiveButtonText;
    SplashDialogAction positiveAction;
    String dialogTitle;
    String dialogMessage;
    SoundRequest sound;

    // Get all texts.
    positiveButtonText = language;
    // The title is the same in both modes. forceUpdate only changes the message text and whether a
    // second action exists.
    if (forceUpdate)
    {
      if (positiveButtonText.equals("jp"))
      {
        dialogTitle = getString(R.string.app_update_title_jp);
        dialogMessage = getString(R.string.app_update_force_message_jp);
      }
      else
      {
        dialogTitle = getString(R.string.app_update_title_en);
        dialogMessage = getString(R.string.app_update_force_message_en);
      }
    }
    else
    {
      if (positiveButtonText.equals("jp"))
      {
        dialogTitle = getString(R.string.app_update_title_jp);
        dialogMessage = getString(R.string.app_update_message_jp);
      }
      else
      {
        dialogTitle = getString(R.string.app_update_title_en);
        dialogMessage = getString(R.string.app_update_message_en);
      }
    }

    // Set up actions.
    positiveAction = new SplashDialogAction(this, (byte) 2);
    // A forced update passes null as the second action to MessageDialog.show, so no second action
    // is offered.
    if (forceUpdate)
    {
      furtherAction = null;
    }
    else
    {
      furtherAction = new SplashDialogAction(this, (byte) 3);
    }

    // Show dialog.
    sound = SoundEffects.newRequest();
    sound.soundRes = R.raw.lttp_text_done;
    sound.play(this);
    MessageDialog.show(
      dialogTitle,
      dialogMessage,
      language,
      true,
      positiveAction,
      furtherAction,
      this);
  }
}
