/*
 * Runs the title menu: it binds the title views, arranges five buttons into two or three rows
 * depending on screen shape, shows a sky background and a logo before they are drawn, and plays
 * the select-screen song when a valid sound pack is present. The sky choice and the current song
 * are kept in instance state. A retain flag, set only during a configuration change, lets playback
 * carry on into the recreated activity instead of reloading the song. The lifecycle methods pause
 * and resume the shared MusicPlayer, and the OptionsListener callbacks react to sound-pack and
 * language changes from the options screen.
 */
package com.prirelin.linktothemap.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.util.Random;

import unnamed.CompatActivity;
import unnamed.ErrorUtils;
import unnamed.IdRes;
import unnamed.InsetsHelper;
import unnamed.InsetsPaddingListener;
import com.prirelin.linktothemap.R;
import unnamed.DrawableResources;
import unnamed.MessageUtils;
import unnamed.MusicPlayer;
import unnamed.MusicPlayback;
import unnamed.OptionsListener;
import unnamed.PreDrawRunner;
import unnamed.PreferenceUtils;
import unnamed.AppFontStyler;
import unnamed.SkyBackgroundTask;
import unnamed.SoundEffects;
import unnamed.TitleBackCallback;
import unnamed.TitleButtonListener;
import unnamed.TitleViews;
import unnamed.ViewTask;
import unnamed.ViewUtils;
import unnamed.WindowUtils;

public class LTTMTitleScreenActivity extends CompatActivity
  implements OptionsListener {
  //
  // Constants.
  //
  public static final int[] skyBackgrounds = {
    DrawableResources.lttp_dark_world_sky_view,
    DrawableResources.lttp_light_world_sky_view,
  };

  //
  // Fields.
  //
  public TitleViews titleViews;
  /**
   * Name of the song returned by MusicPlayer.play; an empty string means no song is tracked, and it
   * is cleared on destroy or when the sound pack turns invalid.
   */
  public String currentSong;
  public SharedPreferences optionsPreferences;
  public SharedPreferences secondaryPreferences;
  /**
   * Set in onPause so that onResume knows to resume the music that was paused.
   */
  public boolean wasPaused;
  public boolean musicStarted;
  public final Random random;
  /**
   * A value of 0 means no sky has been chosen yet; otherwise it is the chosen entry of
   * skyBackgrounds, kept across recreation.
   */
  public int skyBackgroundResId;
  /**
   * True only when this instance was recreated during a configuration change. It skips reloading
   * the song in onCreate, and onResume clears it.
   */
  public boolean retainMusic;

  //
  // Public constructor.
  //
  public LTTMTitleScreenActivity()
  {
    super();
    this.currentSong = "";
    this.wasPaused = false;
    this.musicStarted = false;
    this.random = new Random();
    this.retainMusic = false;
  }

  //
  // Overriding class Activity.
  //

  @Override
  public final void onConfigurationChanged(Configuration newConfig)
  {
    // Runs only for configuration changes this activity handles itself. The buttons are rearranged
    // for the new size, the logo is cleared and loaded again before the next draw, and an already
    // chosen sky is reapplied rather than picked at random again.
    super.onConfigurationChanged(newConfig);
    if (titleViews != null)
    {
      ImageView logoView;

      // Reposition the buttons.
      layoutButtons();

      // Refresh the logo.
      logoView = titleViews.logo;
      Picasso.with(this).cancelRequest(logoView);
      PreDrawRunner.add(logoView, new ViewTask(this, logoView, (byte) 10));

      // Show a sky background if it was shown before.
      if (skyBackgroundResId != 0)
      {
        showSkyBackground();
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState)
  {
    View root;
    int viewId;
    Button appsButton;
    ImageView backgroundView;
    LinearLayout buttonContainer;
    LinearLayout bottomRow;
    LinearLayout middleRow;
    LinearLayout topRow;
    Button creditsButton;
    ImageView logoImage;
    Button musicButton;
    FrameLayout rootLayout;
    Button settingsButton;
    Button startButton;
    TitleViews views;

    super.onCreate(savedInstanceState);

    // Set up the window.
    WindowUtils.setUpWindow(this);

    // Restore saved info.
    if (savedInstanceState != null)
    {
      // The sky is always restored. The song name is only restored when the saved state says
      // playback was being kept, which also makes onCreate skip loadCurrentSong below.
      skyBackgroundResId = savedInstanceState.getInt("title_sky_background_res_id", 0);
      if (savedInstanceState.getBoolean("retain_music", false))
      {
        currentSong = savedInstanceState.getString("current_song", "");
        retainMusic = true;
      }
    }

    // Bind the required views.
    root = getLayoutInflater().inflate(R.layout.lttm_title_screen, null, false);
    viewId = IdRes.title_apps_button;
    appsButton = (Button) ViewUtils.findChildViewById(root, viewId);
    if (appsButton == null)
    {
      // Each required view is checked. A missing one goes to ErrorUtils.fail and onCreate returns
      // before titleViews is set, so the null checks in other methods skip their work.
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_background;
    backgroundView = (ImageView) ViewUtils.findChildViewById(root, viewId);
    if (backgroundView == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_button_container;
    buttonContainer = (LinearLayout) ViewUtils.findChildViewById(root, viewId);
    if (buttonContainer == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_button_row_bottom;
    bottomRow = (LinearLayout) ViewUtils.findChildViewById(root, viewId);
    if (bottomRow == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_button_row_middle;
    middleRow = (LinearLayout) ViewUtils.findChildViewById(root, viewId);
    if (middleRow == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_button_row_top;
    topRow = (LinearLayout) ViewUtils.findChildViewById(root, viewId);
    if (topRow == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_credits_button;
    creditsButton = (Button) ViewUtils.findChildViewById(root, viewId);
    if (creditsButton == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_logo;
    logoImage = (ImageView) ViewUtils.findChildViewById(root, viewId);
    if (logoImage == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_music_button;
    musicButton = (Button) ViewUtils.findChildViewById(root, viewId);
    if (musicButton == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    rootLayout = (FrameLayout) root;
    viewId = IdRes.title_settings_button;
    settingsButton = (Button) ViewUtils.findChildViewById(root, viewId);
    if (settingsButton == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    viewId = IdRes.title_start_button;
    startButton = (Button) ViewUtils.findChildViewById(root, viewId);
    if (startButton == null)
    {
      ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
      return;
    }
    views = new TitleViews();
    views.appsButton = appsButton;
    views.background = backgroundView;
    views.buttonContainer = buttonContainer;
    views.bottomRow = bottomRow;
    views.middleRow = middleRow;
    views.topRow = topRow;
    views.creditsButton = creditsButton;
    views.logo = logoImage;
    views.musicButton = musicButton;
    views.root = rootLayout;
    views.settingsButton = settingsButton;
    views.startButton = startButton;
    titleViews = views;

    // Set view layers.
    setContentView(rootLayout);

    // Apply insets padding.
    {
      int basePadding;
      View containerView;
      float density;

      density = getResources().getDisplayMetrics().density;
      // Converts 16 dp to pixels, rounding to nearest. For example, density 2.75 gives 44.5, which
      // truncates to 44 px.
      basePadding = (int) (density * 16.0f + 0.5f);
      containerView = titleViews.buttonContainer;
      InsetsHelper.setListener(containerView,
        new InsetsPaddingListener(basePadding, (byte) 0));
      // The listener is set before insets are requested, so the first dispatch already goes
      // through it. The buttons are then laid out for the current configuration.
      containerView.requestApplyInsets();
      layoutButtons();
    }

    // Set font.
    applyTypeface();

    // Apply translations and styles.
    optionsPreferences = getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
    applyLanguage(PreferenceUtils.getMapDisplayLanguage(optionsPreferences));

    // Show background.
    showSkyBackground();
    {
      ImageView logoView;

      logoView = titleViews.logo;
      Picasso.with(this).cancelRequest(logoView);
      // The logo is cleared from the image loader and then loaded by a task that runs just before
      // the view is next drawn.
      PreDrawRunner.add(logoView, new ViewTask(this, logoView, (byte) 10));
    }

    // Add button listeners.
    titleViews.startButton.setOnClickListener(new TitleButtonListener(this, (byte) 0));
    titleViews.musicButton.setOnClickListener(new TitleButtonListener(this, (byte) 1));
    titleViews.appsButton.setOnClickListener(new TitleButtonListener(this, (byte) 2));
    titleViews.settingsButton.setOnClickListener(new TitleButtonListener(this, (byte) 3));
    titleViews.creditsButton.setOnClickListener(new TitleButtonListener(this, (byte) 4));

    // Register a back press callback.
    getBackDispatcher().addCallback(this, new TitleBackCallback(this, (byte) 1));

    // Load the song unless music was retained.
    if (!this.retainMusic)
    {
      // A fresh launch starts the song here. A retained instance keeps the current playback, and
      // onResume resumes it.
      this.loadCurrentSong();
    }
  }

  @Override
  public final void onDestroy()
  {
    super.onDestroy();

    // Clean up music playback.
    if (musicStarted)
    {
      // The global player state is reset while holding the MusicPlayback class lock, and all sound
      // effects are released, but only when musicStarted is set.
      synchronized (MusicPlayback.class)
      {
        MusicPlayer.stop();
      }
      SoundEffects.releaseAll();
    }

    // Reset flags.
    this.currentSong = "";

    // Manage memory.
    if (titleViews != null)
    {
      FrameLayout rootLayout;

      rootLayout = titleViews.root;
      try
      {
        // A null pointer thrown while recycling the view tree is caught, printed and shown as a
        // message, instead of ending the destroy.
        ViewUtils.recycle(rootLayout);
      }
      catch (NullPointerException ex)
      {
        ex.printStackTrace();
        MessageUtils.show("DQMEMORY\nNULL POINTER EXCEPTION OCCURRED WHILE ATTEMPTING TO RECYCLE MEMORY!", this);
      }
    }
  }

  @Override
  public final void onPause()
  {
    super.onPause();
    // The player is told the app is in the background and paused; the flag makes the next onResume
    // resume it.
    MusicPlayer.setInBackground(true, this);
    MusicPlayer.pause();

    /* Raise flag. */
    wasPaused = true;
  }

  @Override
  public final void onResume()
  {
    super.onResume();
    MusicPlayer.setInBackground(false, this);

    /* Resume after a pause or a retained configuration change. */
    if (wasPaused || retainMusic)
    {
      MusicPlayer.resume(this);

      /* Dispose flags. */
      wasPaused = false;
      retainMusic = false;
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    outState.putInt("title_sky_background_res_id", skyBackgroundResId);
    outState.putString("current_song", currentSong);

    // Retain currently playing music during configuration change.
    outState.putBoolean("retain_music", isChangingConfigurations());
  }

  //
  // Implementing interface OptionsListener.
  //

  @Override
  public final void onSoundPackResult(boolean validSoundPack, boolean soundPackOn)
  {
    // Set sound pack state.
    MusicPlayer.setSoundPackValid(validSoundPack);
    SoundEffects.ensureInstance();
    // The sound-effects switch follows the option even when the pack is invalid.
    SoundEffects.instance.enabled = soundPackOn;

    // Start music if sound pack set to use.
    if (validSoundPack == false)
    {
      // Stop all sounds.
      MusicPlayer.stop();

      // Clear current song.
      currentSong = "";
      return;
    }
    this.loadCurrentSong();
  }

  @Override
  public final void onMapDisplayLanguageChanged(int mapDisplayLanguage)
  {
    // Refresh preferences reference.
    optionsPreferences = getSharedPreferences("lttp_options", Context.MODE_PRIVATE);

    // Save the map/text language setting.
    SharedPreferences.Editor prefsEditor = optionsPreferences.edit();
    prefsEditor.putInt("lttp_map_display_language", mapDisplayLanguage);
    prefsEditor.apply();

    this.applyTypeface();
    this.applyLanguage(mapDisplayLanguage);
  }

  @Override
  public final void onSoundPackToggled(boolean soundPackOn)
  {
    /* Irrelevant information. Do nothing. */
  }

  @Override
  public final void onMusicToggled(boolean musicOn )
  {
    /* Irrelevant information. Do nothing. */
  }

  @Override
  public final void onSoundToggled(boolean soundOn )
  {
    /* Irrelevant information. Do nothing. */
  }

  //
  // Methods specific to LTTMTitleScreenActivity.
  //

  public final void applyLanguage(int mapDisplayLanguage)
  {
    float textSize;

    // A value of 1 selects the jp labels at 16 sp; any other value selects the default labels at
    // 18 sp. All five buttons get the same size.
    if (mapDisplayLanguage == 1)
    {
      titleViews.startButton.setText(R.string.title_start_label_jp);
      titleViews.musicButton.setText(R.string.title_music_label_jp);
      titleViews.appsButton.setText(R.string.title_apps_label_jp);
      titleViews.settingsButton.setText(R.string.title_settings_label_jp);
      titleViews.creditsButton.setText(R.string.title_credits_label_jp);
      textSize = 16.0f;
    }
    else
    {
      titleViews.startButton.setText(R.string.title_start_label);
      titleViews.musicButton.setText(R.string.title_music_label);
      titleViews.appsButton.setText(R.string.title_apps_label);
      titleViews.settingsButton.setText(R.string.title_settings_label);
      titleViews.creditsButton.setText(R.string.title_credits_label);
      textSize = 18.0f;
    }
    titleViews.startButton.setTextSize(
      TypedValue.COMPLEX_UNIT_SP, textSize);
    titleViews.musicButton.setTextSize(
      TypedValue.COMPLEX_UNIT_SP, textSize);
    titleViews.appsButton.setTextSize(
      TypedValue.COMPLEX_UNIT_SP, textSize);
    titleViews.settingsButton.setTextSize(
      TypedValue.COMPLEX_UNIT_SP, textSize);
    titleViews.creditsButton.setTextSize(
      TypedValue.COMPLEX_UNIT_SP, textSize);
  }

  public final void applyTypeface()
  {
    titleViews.startButton.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    titleViews.musicButton.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    titleViews.appsButton.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    titleViews.settingsButton.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
    titleViews.creditsButton.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
  }

  public final void showSkyBackground()
  {
    int resId;
    ImageView skyView;

    // Decide which look the sky should have.
    resId = skyBackgroundResId;
    // Only when no sky has been chosen, one of the two entries in skyBackgrounds is picked at
    // random and stored. Later calls and rotations then reuse it.
    if (resId == 0)
    {
      int randomIndex;

      randomIndex = random.nextInt(LTTMTitleScreenActivity.skyBackgrounds.length);
      resId = LTTMTitleScreenActivity.skyBackgrounds[randomIndex];
      skyBackgroundResId = resId;
    }

    // Apply the background.
    skyView = titleViews.background;
    // The image is set by a task that runs before the view is next drawn.
    PreDrawRunner.add(skyView, new SkyBackgroundTask(this, skyView, resId));
  }

  public final void layoutButtons()
  {
    Configuration config;
    int buttonWidth;
    float density;
    View[][] buttonRows;
    LinearLayout[] rowLayouts;
    int rowSpacingPx;

    // Determine layout based on screen width vs height.
    config = getResources().getConfiguration();
    // Wide mode needs the width greater than the height and at least 480 dp. For example, 800x400
    // dp gives two rows, while 400x800 dp or 460x320 dp gives three.
    if (config.screenWidthDp > config.screenHeightDp && config.screenWidthDp >= 480)
    {
      // Wide mode: two rows.
      buttonRows = new View[2][];
      buttonRows[0] = new View[] {
        titleViews.startButton,
        titleViews.musicButton,
      };
      buttonRows[1] = new View[] {
        titleViews.settingsButton,
        titleViews.appsButton,
        titleViews.creditsButton,
      };
    }
    else
    {
      // Narrow mode: three rows.
      buttonRows = new View[3][];
      buttonRows[0] = new View[] {
        titleViews.startButton,
      };
      buttonRows[1] = new View[] {
        titleViews.musicButton,
        titleViews.settingsButton,
      };
      buttonRows[2] = new View[] {
        titleViews.appsButton,
        titleViews.creditsButton,
      };
    }

    // Get all row layouts.
    rowLayouts = new LinearLayout[] {
      titleViews.topRow,
      titleViews.middleRow,
      titleViews.bottomRow,
    };

    // Compute inter-button spacing and button width.
    density = getResources().getDisplayMetrics().density;
    // Spacing of 8 dp and button width of 144 dp, rounded to pixels. At density 2 these are 16 px
    // and 288 px.
    rowSpacingPx = (int) (8.0f * density + 0.5f);
    buttonWidth = (int) (144.0f * density + 0.5f);

    // Remove all buttons from parents.
    for (int i = 0; i < rowLayouts.length; i++)
    {
      // Every row is emptied first, because a button that still had a parent could not be added to
      // another row.
      rowLayouts[i].removeAllViews();
    }

    // Redistribute buttons in view layer.
    for (int i = 0; i < rowLayouts.length; i++)
    {
      LinearLayout layout;

      layout = rowLayouts[i];

      // Hide the row if its empty and continue to next.
      if (i >= buttonRows.length)
      {
        layout.setVisibility(View.GONE);
        continue;
      }

      // Add the row's buttons.
      layout.setVisibility(View.VISIBLE);
      {
        LinearLayout.LayoutParams linParams;

        linParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Every row except the last gets the spacing as a bottom margin, so there is no gap below
        // the final row.
        if (i < (buttonRows.length - 1))
        {
          // Not yet last row:
          linParams.bottomMargin = rowSpacingPx;
        }
        else
        {
          // Last row:
          linParams.bottomMargin = 0;
        }
        layout.setLayoutParams(linParams);
      }
      for (int j = 0; j < buttonRows[i].length; j++)
      {
        View button;
        LinearLayout.LayoutParams buttonParams;

        button = buttonRows[i][j];
        buttonParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        if (buttonRows[i].length == 1)
        {
          /* Single button: */
          buttonParams.width = buttonWidth * 2 + rowSpacingPx;
        }
        else
        {
          /* Multiple buttons: */
          buttonParams.width = buttonWidth;
        }
        // The end margin goes between buttons only, not after the last one in a row.
        if (j < (buttonRows[i].length - 1))
        {
          // Not yet last button:
          buttonParams.setMarginEnd(rowSpacingPx);
        }
        else
        {
          // Last button:
          buttonParams.setMarginEnd(0);
        }
        layout.addView(button, buttonParams);
      }
    }
  }

  public final void loadCurrentSong()
  {
    // Check for sound pack.
    if (optionsPreferences == null)
    {
      // The options file is fetched if it has not been assigned yet, so the check works whichever
      // caller arrives first.
      optionsPreferences = getSharedPreferences("lttp_options", Context.MODE_PRIVATE);
    }
    // Without a valid sound pack, no song is started and currentSong is left as it is.
    if (PreferenceUtils.isSoundPackValid(optionsPreferences)==false)
    {
      return;
    }

    // Play the select screen song.
    currentSong = MusicPlayer.play(this, "lttp_select_screen", currentSong);
  }
}
