/*
 * Shows one map at a time as a pannable, zoomable image with a label overlay, floor buttons, a
 * mini map, a loading screen, music and an inventory panel that slides over the map. onCreate
 * binds the views, reads settings and the last map from two SharedPreferences files and calls
 * loadMap, which fills the shared MapState and starts a Picasso load; updateMapView is the step
 * that fits the map and reveals the controls. Touches rebuild currentMatrix, and applyMatrix
 * copies it to every layer that must stay aligned. While the transitioning flag is set, map
 * touches, floor changes and the map picker are ignored.
 */
package com.prirelin.linktothemap.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.LTTMSecondaryMap;
import com.prirelin.linktothemap.Objects.MapCategory;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;
import com.prirelin.linktothemap.Objects.MapLevel;
import com.prirelin.linktothemap.UI.LTTMDungeonLabelOverlay;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import unnamed.PreferenceWriter;
import unnamed.ViewBindings;
import unnamed.LttpMapRegistry;
import unnamed.LifecycleCallback;
import unnamed.DrawableResources;
import kotlin.collections.CollectionsKt;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import unnamed.MusicPlayer;
import unnamed.MapState;
import unnamed.MapPickerDialog;
import unnamed.IdRes;
import unnamed.FragmentManager;
import unnamed.WindowUtils;
import unnamed.AppFontStyler;
import unnamed.ViewUtils;
import unnamed.SoundRequest;
import unnamed.SortComparator;
import unnamed.ActivityRunnable;
import unnamed.LttpSettings;
import unnamed.SoundEffects;
import unnamed.FragmentTransaction;
import unnamed.LayoutRunnable;
import com.prirelin.linktothemap.R;
import unnamed.InsetsPaddingListener;
import unnamed.Fragment;
import unnamed.SettingsListener;
import unnamed.MessageUtils;
import unnamed.ErrorUtils;
import unnamed.InsetsHelper;
import unnamed.InventoryFragment;
import unnamed.PaddingSnapshot;
import unnamed.LttpIds;
import unnamed.ClickListener;
import unnamed.CompatActivity;
import unnamed.GestureHandler;
import unnamed.LoadCallback;
import unnamed.WorldViewActivityRef;

/**
 * Lets the user touch and drag around the map to move the
 * viewport and use one- and two-finger touches to zoom the map
 * in and out. Also provides an inventory overlay panel that
 * slides in over the map.
 */
public class LTTMWorldViewActivity extends CompatActivity 
	implements View.OnTouchListener, SettingsListener {
	
	// INSTANCE VARIABLES - CONTROLS
	public GestureDetector tapDetector;
	
	/**
	 * Root of the inflated layout; loadMapImage switches its layer type between software and
	 * hardware rendering depending on the graphics mode and whether the map is a world map.
	 */
	public FrameLayout  mapCanvasLayer;

	public FrameLayout miniMapContainer;
	public ImageView miniMapView;
	public ImageView loadingBackground;
	/**
	 * resetTransientState, which runs on pause and on destroy, sets this to alpha 0 and GONE, so a
	 * flash cannot stay on screen after the user leaves.
	 */
	public View magicMirrorFlashOverlay;
	/**
	 * worldMapView holds the map bitmap and worldMapOverlay the tile drawn over it; applyMatrix
	 * gives both the same matrix so they pan and zoom together.
	 */
	public ImageView worldMapView, worldMapOverlay;
	public LTTMDungeonLabelOverlay dungeonLabelOverlay;
	public ImageView mapTileBackground; // the image that the map is on top of
	/**
	 * updateMapUnderlay shows or hides this view; its bitmap is set through loadUnderlayImage.
	 */
	public ImageView mapUnderlayView;
	public WorldViewActivityRef underlayLoadTarget;
	
	/**
	 * onConfigurationChanged, hideInventory and removeInventory all cancel running animations on
	 * these panels and the top bar before moving them again.
	 */
	public FrameLayout bottomPanel, inventoryPanel;
	
	public FrameLayout loadingDisplay;
	
	public LinearLayout mapButtonBar;
	public TableLayout topMapBar;
	
	public LinearLayout mapNameLayout;
	public TextView mapNameView;
	
	public ImageButton mapLeftButton;
	public ImageButton magicMirrorButton;
	
	public FrameLayout magicMirrorIconContainer;
	
	/**
	 * One button per floor; updateMapView shows only those whose MapLevel the current map has, and
	 * onCreate gives each its own ClickListener code.
	 */
	public Button button1F, button2F, button3F, button4F, button5F, button6F, button7F;
	public Button buttonB1, buttonB2, buttonB3, buttonB4, buttonB5, buttonB6, buttonB7;
	
	/**
	 * Holds the floor buttons; hidden on world maps and on maps that list no levels.
	 */
	public LinearLayout levelSelectorBar;
	
	/**
	 * Receives every touch in dispatchTouchEvent before any view does, while tapDetector only sees
	 * touches that reach worldMapView through onTouch.
	 */
	public GestureDetector screenGestureDetector;
	/**
	 * pinchStartDistance is the finger distance in pixels at pinch start. It is the divisor for the
	 * pinch zoom.
	 */
	public float pinchStartDistance = 1;
	/**
	 * Scratch buffer for Matrix.getValues, reused by zoomAt and onTouch so no array is allocated
	 * per touch event.
	 */
	public final float[] matrixValues = new float[9];
	/**
	 * Map size in pixels from the bounds-only decode in loadMapImage; fitMapToScreen, the pan
	 * limits and the label overlay all rely on it, and both are 0 until the first loadMapImage.
	 */
	public float mapWidth, mapHeight;
	/**
	 * Zoom limits set by fitMapToScreen: minScale is the fit-to-screen scale and maxScale is fixed
	 * at 4; zoomAt and pinch zoom clamp the matrix scale to this range.
	 */
	public float maxScale;
	public float minScale;
	
	/**
	 * 0 means no gesture, 1 a one-finger pan and 2 a pinch zoom; onTouch changes it on down,
	 * pointer-down and up events.
	 */
	public byte touchMode = 0;
	public final PointF touchStart = new PointF(); // only used for panning
	/**
	 * zoomCenter is set to the screen centre by fitMapToScreen and replaced by the finger midpoint
	 * when a pinch starts.
	 */
	public final PointF zoomCenter = new PointF();
	
	// INSTANCE VARIABLES - ACTIVITY
	public final Random random = new Random();
	/**
	 * Suppresses the map sound on the first loadMap; updateMapView clears it.
	 */
	public boolean firstLoad = true;
	/**
	 * While true, onTouch consumes touches without moving the map, and selectLevel and
	 * showMapPicker return at once. showInventory and onConfigurationChanged set it;
	 * removeInventory and resetTransientState clear it.
	 */
	public boolean transitioning = false;
	public boolean loadingInProgress = false;
	public boolean mapLevelChanged = false;
	/**
	 * mapReload and matrixRecalculate are read from tempPrefs in onCreate; updateMapView refits
	 * the map when matrixRecalculate is true or mapReload is false, then stores both as false.
	 */
	public boolean mapReload = false;
	public boolean matrixRecalculate = false;
	/**
	 * musicPaused is set when onPause really pauses the music; retainMusic comes from the saved
	 * instance state after a configuration change. onResume resumes music if either is set and
	 * then clears both.
	 */
	public boolean musicPaused = false;
	public boolean retainMusic = false;
	/**
	 * inventoryAnimating is true while the panel opens or closes; showInventory and hideInventory
	 * do nothing while it is set, and dispatchTouchEvent does not close the panel then.
	 */
	public boolean inventoryVisible = false, inventoryAnimating = false;
	public boolean mapPickerOpen = false;
	/**
	 * Suppresses the map sound in loadMap; loadMap and resetTransientState clear it.
	 */
	public boolean mapChanging = false;
	/**
	 * When set, onPause finishes the activity before saving the map name and song.
	 */
	public boolean finishOnPause = false;
	/**
	 * Song name returned by MusicPlayer.play, or STOPPED when music is off; persisted under
	 * lttp_current_song.
	 */
	public String currentSong;
	
	/**
	 * 1 in landscape and 0 otherwise, set by measureScreen; selects the map-name layout and
	 * whether the top bar hides while loading.
	 */
	public int orientationMode = 0;
	
	/**
	 * 1 selects Japanese map names and labels with a 22sp name size; any other value selects
	 * English at 24sp.
	 */
	public int mapDisplayLanguage = 0;
	
	public final int sdkVersion = Build.VERSION.SDK_INT;
	
	public SharedPreferences optionsPrefs;
	public SharedPreferences tempPrefs; // for storing the last loaded world map
	
	public ImageButton linkSprite;
	public AnimationDrawable linkWalkAnimation;
	/**
	 * hideInventory slides the panel up by this many pixels, using at least 1 so the target is
	 * never 0.
	 */
	public float inventoryHeight = 0;
	
	public ViewBindings viewBindings;
	
	/**
	 * showLoadingScreen picks one of these at random each time a map or floor loads.
	 */
	public static final int loadingScreens[] = {
		DrawableResources.lttp_loading_screen_1, DrawableResources.lttp_loading_screen_2,
		DrawableResources.lttp_loading_screen_3, DrawableResources.lttp_loading_screen_4,
		DrawableResources.lttp_loading_screen_5, DrawableResources.lttp_loading_screen_6,
	};
	
	/**
	 * Replaced by measureScreen on create and on every configuration change.
	 */
	public Point screenSize = new Point();
	public RectF screenBounds;

	/**
	 * Listener to handle screen configuration changes.
	 * Makes sure the map view condition is properly set
	 * whenever the device orientation changes.
	 * @param newConfig see {@link android.app.Activity#onConfigurationChanged(Configuration)}
	 */
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		// measureScreen must run before the next two calls: updateNameLayout uses the new width
		// and orientationMode, and fitMapToScreen the new screen size. Refitting resets any pan or
		// zoom the user had.
		super.onConfigurationChanged(newConfig);
		measureScreen();
		updateNameLayout();
		fitMapToScreen();
		// Running slide animations aim at positions from the old layout, so they are cancelled; if
		// the panel was open, transitioning is set, which blocks map touches and floor changes,
		// and a LayoutRunnable is posted to the panel to run later on the UI thread.
		if (inventoryPanel != null && topMapBar != null && bottomPanel != null) {
			inventoryPanel.animate().cancel();
			topMapBar.animate().cancel();
			bottomPanel.animate().cancel();
			
			if (inventoryVisible) {
				transitioning = true;
				inventoryPanel.setVisibility(View.VISIBLE);
				inventoryPanel.post(new LayoutRunnable(this, (byte) 9));
			}
		}
	}
	
	// GESTURE DETECTOR FOR ZOOM CONTROL
	/** 
	 * Returns the distance between the first two pointers of the given MotionEvent
	 * @param event see {@link android.view.MotionEvent}
	 * @return distance between the two pointers
	 */
	public static float pinchDistance(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1: for example (100,100) and (400,500) give dx
		// 300 and dy 400, so 500. The event must carry at least two pointers.
		final float x = event.getX(0) - event.getX(1);
		final float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(y * y + x * x);
	}
	
	/**
	 * Initializes the appropriate fields and prepares the window for content to be viewed.
	 * @param savedInstanceState see {@link android.app.Activity#onCreate(Bundle)}
	 */
	@SuppressWarnings("deprecation")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// LOAD WINDOW ATTRIBUTES
		
		WindowUtils.setUpWindow(this);
		
		// onSaveInstanceState writes retain_music as true only when the activity is recreated for
		// a configuration change, so onResume keeps the music going after such a change.
		if (savedInstanceState != null) {
			this.retainMusic = savedInstanceState.getBoolean("retain_music", false);
		}
		
		// Runs before inflation because orientationMode and screenSize are read further down by
		// updateNameLayout and the landscape check.
		measureScreen();
		
		View sourceView = getLayoutInflater().inflate(R.layout.lttm_world_view, null, false);
		// every view of the layout must be present; the first missing one is reported after this block
		int viewId = IdRes.dungeon_label_overlay;
		// viewId is set before each lookup, so when a break leaves the block it still names the
		// view that was not found. Several views are only checked for presence and not kept.
		bind: {
			LTTMDungeonLabelOverlay labelOverlay = (LTTMDungeonLabelOverlay) ViewUtils.findChildViewById(sourceView, viewId);
			if (labelOverlay == null) break bind;
			viewId = IdRes.lttm_background_display;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_floor_mini_map_container;
			FrameLayout floorMiniMapContainer = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (floorMiniMapContainer == null) break bind;
			viewId = IdRes.lttm_floor_mini_map_view;
			ImageView floorMiniMapView = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (floorMiniMapView == null) break bind;
			viewId = IdRes.lttm_inventory_panel_host;
			FrameLayout inventoryPanelHost = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (inventoryPanelHost == null) break bind;
			viewId = IdRes.lttm_loading_notice;
			if ((TextView) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_loading_notice_layout;
			FrameLayout loadingNoticeLayout = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (loadingNoticeLayout == null) break bind;
			viewId = IdRes.lttm_magic_mirror_flash_overlay;
			View flashOverlay = ViewUtils.findChildViewById(sourceView, viewId);
			if (flashOverlay == null) break bind;
			viewId = IdRes.lttm_magic_mirror_icon;
			ImageButton magicMirrorIcon = (ImageButton) ViewUtils.findChildViewById(sourceView, viewId);
			if (magicMirrorIcon == null) break bind;
			viewId = IdRes.lttm_magic_mirror_icon_container;
			FrameLayout mirrorIconContainer = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mirrorIconContainer == null) break bind;
			viewId = IdRes.lttm_map_1f_button;
			Button map1F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map1F == null) break bind;
			viewId = IdRes.lttm_map_2f_button;
			Button map2F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map2F == null) break bind;
			viewId = IdRes.lttm_map_3f_button;
			Button map3F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map3F == null) break bind;
			viewId = IdRes.lttm_map_4f_button;
			Button map4F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map4F == null) break bind;
			viewId = IdRes.lttm_map_5f_button;
			Button map5F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map5F == null) break bind;
			viewId = IdRes.lttm_map_6f_button;
			Button map6F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map6F == null) break bind;
			viewId = IdRes.lttm_map_7f_button;
			Button map7F = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (map7F == null) break bind;
			viewId = IdRes.lttm_map_b1_button;
			Button mapB1 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB1 == null) break bind;
			viewId = IdRes.lttm_map_b2_button;
			Button mapB2 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB2 == null) break bind;
			viewId = IdRes.lttm_map_b3_button;
			Button mapB3 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB3 == null) break bind;
			viewId = IdRes.lttm_map_b4_button;
			Button mapB4 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB4 == null) break bind;
			viewId = IdRes.lttm_map_b5_button;
			Button mapB5 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB5 == null) break bind;
			viewId = IdRes.lttm_map_b6_button;
			Button mapB6 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB6 == null) break bind;
			viewId = IdRes.lttm_map_b7_button;
			Button mapB7 = (Button) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapB7 == null) break bind;
			viewId = IdRes.lttm_map_bar_1_layer;
			if ((LinearLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_bar_1_sublayer;
			if ((LinearLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_bar_left;
			LinearLayout mapBarLeft = (LinearLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapBarLeft == null) break bind;
			viewId = IdRes.lttm_map_bar_spacer_1;
			if ((ImageView) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_icon_container;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_inventory_icon_container;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_left_button_container;
			if ((LinearLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_name_container;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_map_right_button_container;
			if ((LinearLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_zoom_in_container;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttm_zoom_out_container;
			if ((FrameLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttp_loading_background;
			ImageView loadingBackgroundView = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (loadingBackgroundView == null) break bind;
			viewId = IdRes.lttp_loading_display;
			FrameLayout loadingDisplayView = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (loadingDisplayView == null) break bind;
			viewId = IdRes.lttp_map_bar_2_layer;
			LinearLayout mapBar2Layer = (LinearLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapBar2Layer == null) break bind;
			viewId = IdRes.lttp_map_bar_2_sublayer;
			if ((LinearLayout) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.lttp_map_bar_bottom;
			FrameLayout mapBarBottom = (FrameLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapBarBottom == null) break bind;
			viewId = IdRes.lttp_map_bar_top;
			TableLayout mapBarTop = (TableLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapBarTop == null) break bind;
			viewId = IdRes.lttp_map_icon;
			ImageButton mapIcon = (ImageButton) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapIcon == null) break bind;
			viewId = IdRes.lttp_map_inventory_icon;
			ImageButton mapInventoryIcon = (ImageButton) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapInventoryIcon == null) break bind;
			viewId = IdRes.lttp_map_name;
			TextView mapNameText = (TextView) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapNameText == null) break bind;
			viewId = IdRes.lttp_map_name_parent_container;
			LinearLayout mapNameParentContainer = (LinearLayout) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapNameParentContainer == null) break bind;
			viewId = IdRes.map_location_underlay;
			ImageView locationUnderlay = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (locationUnderlay == null) break bind;
			viewId = IdRes.world_map_overlay;
			ImageView overlayView = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (overlayView == null) break bind;
			viewId = IdRes.world_map_underlay;
			ImageView underlayView = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (underlayView == null) break bind;
			viewId = IdRes.world_map_view;
			ImageView mapView = (ImageView) ViewUtils.findChildViewById(sourceView, viewId);
			if (mapView == null) break bind;
			FrameLayout rootLayout = (FrameLayout) sourceView;
			viewId = IdRes.zoom_button_spacer;
			if ((ImageView) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.zoomInPlus;
			if ((Button) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			viewId = IdRes.zoomOutMinus;
			if ((Button) ViewUtils.findChildViewById(sourceView, viewId) == null) break bind;
			
			this.viewBindings = new ViewBindings(rootLayout, labelOverlay, floorMiniMapContainer,
					floorMiniMapView, inventoryPanelHost, loadingNoticeLayout, flashOverlay, magicMirrorIcon,
					mirrorIconContainer, map1F, map2F, map3F,
					map4F, map5F, map6F, map7F,
					mapB1, mapB2, mapB3, mapB4,
					mapB5, mapB6, mapB7, mapBarLeft,
					loadingBackgroundView, loadingDisplayView, mapBar2Layer, mapBarBottom,
					mapBarTop, mapIcon, mapInventoryIcon, mapNameText,
					mapNameParentContainer, locationUnderlay, overlayView, underlayView, mapView,
					rootLayout);
			// setContentView must come before the findViewById calls further down, which search
			// the activity's content view.
			setContentView(rootLayout);
			
			this.mapCanvasLayer = this.viewBindings.rootView;
			this.bottomPanel = this.viewBindings.mapBarBottom;
			this.inventoryPanel = this.viewBindings.inventoryPanelHost;
			
			this.loadingDisplay = this.viewBindings.loadingDisplay;
			
			this.mapNameLayout = this.viewBindings.mapNameParentContainer;
			this.mapLeftButton = this.viewBindings.mapIcon;
			
			this.magicMirrorButton = this.viewBindings.magicMirrorIcon;
			this.magicMirrorIconContainer = this.viewBindings.magicMirrorIconContainer;
			this.miniMapContainer = this.viewBindings.floorMiniMapContainer;
			this.miniMapView = this.viewBindings.floorMiniMapView;
			this.loadingBackground = this.viewBindings.loadingBackground;
			this.magicMirrorFlashOverlay = this.viewBindings.magicMirrorFlashOverlay;
			this.worldMapView = this.viewBindings.worldMapView;
			this.worldMapOverlay = this.viewBindings.worldMapOverlay;
			this.dungeonLabelOverlay = this.viewBindings.dungeonLabelOverlay;
			this.mapTileBackground = this.viewBindings.worldMapUnderlay;
			this.mapUnderlayView = this.viewBindings.mapLocationUnderlay;
			this.mapButtonBar = this.viewBindings.mapBar2Layer;
			this.topMapBar = this.viewBindings.mapBarTop;
			this.mapNameView = this.viewBindings.mapName;
			
			this.button1F = this.viewBindings.map1fButton;
			this.button2F = this.viewBindings.map2fButton;
			this.button3F = this.viewBindings.map3fButton;
			this.button4F = this.viewBindings.map4fButton;
			this.button5F = this.viewBindings.map5fButton;
			this.button6F = this.viewBindings.map6fButton;
			this.button7F = this.viewBindings.map7fButton;
			this.buttonB1 = this.viewBindings.mapB1Button;
			this.buttonB2 = this.viewBindings.mapB2Button;
			this.buttonB3 = this.viewBindings.mapB3Button;
			this.buttonB4 = this.viewBindings.mapB4Button;
			this.buttonB5 = this.viewBindings.mapB5Button;
			this.buttonB6 = this.viewBindings.mapB6Button;
			this.buttonB7 = this.viewBindings.mapB7Button;
			
			this.levelSelectorBar = this.viewBindings.mapBarLeft;
			
			this.linkSprite = this.viewBindings.mapInventoryIcon;

			// The padding is read before requestApplyInsets, so the snapshot holds the bar's own
			// layout padding rather than padding already adjusted for insets.
			PaddingSnapshot topBarPadding = new PaddingSnapshot(
					topMapBar.getPaddingLeft(),
					topMapBar.getPaddingTop(),
					topMapBar.getPaddingRight()
					);
			InsetsHelper.setListener(topMapBar, topBarPadding);
			topMapBar.requestApplyInsets();

			WindowUtils.applyInsetsPadding(bottomPanel,
					bottomPanel.getPaddingLeft(),
					bottomPanel.getPaddingTop(),
					bottomPanel.getPaddingRight(),
					bottomPanel.getPaddingBottom());

			WindowUtils.applyInsetsPadding(this.viewBindings.loadingNoticeLayout,
					this.viewBindings.loadingNoticeLayout.getPaddingLeft(),
					this.viewBindings.loadingNoticeLayout.getPaddingTop(),
					this.viewBindings.loadingNoticeLayout.getPaddingRight(),
					this.viewBindings.loadingNoticeLayout.getPaddingBottom());

			{
				// 16dp in pixels, rounded to nearest: at density 2.625 this is 42 + 0.5, truncated
				// to 42.
				int basePadding = (int) (getResources().getDisplayMetrics().density * 16.0F + 0.5F);
				InsetsHelper.setListener(inventoryPanel, new InsetsPaddingListener(basePadding, (byte) 1));
			}
			inventoryPanel.requestApplyInsets();
			getBackDispatcher().addCallback(this, new LifecycleCallback(this, (byte) 2));
			screenGestureDetector = new GestureDetector(this, new GestureHandler(this, (byte) 0));
			
			// MapState is global state, so it is reset to neutral values and clearMapImages
			// empties the views, keeping anything left from earlier use off screen while the first
			// load runs. The game name and graphics mode are then overwritten from preferences.
			MapState.getState().gameName = "lttp";
			MapState.getState().graphicsMode = 2;
			MapState.getState().trackName = "";
			MapState.getState().musicId = 0;
			int transparentTile = DrawableResources.lttm_transparent_tile;
			MapState.getState().tileRes = transparentTile;
			MapState.getState().mapImageRes = transparentTile;
			MapState.getState().bgRes = transparentTile;
			MapState.getState().underlayRes = 0;
			MapState.getState().miniMapRes = 0;
			MapState.getState().isWorldMap = false;
			MapState.getState().parentMapName = "";
			MapState.getState().currentLevel = null;
			clearMapImages();
			
			optionsPrefs = this.getSharedPreferences("lttp_options", MODE_PRIVATE);
			tempPrefs = this.getSharedPreferences("lttp_temps", MODE_PRIVATE);
			// With nothing stored, no song counts as playing and both flags are true, so the first
			// updateMapView fits the map to the screen.
			currentSong = tempPrefs.getString("lttp_current_song", "STOPPED");
			mapReload = tempPrefs.getBoolean("lttp_map_reload", true);
			matrixRecalculate = tempPrefs.getBoolean("lttp_matrix_recalculate", true);
			
			mapDisplayLanguage = optionsPrefs.getInt("lttp_map_display_language", 0);
			updateMapNameTextSize();

			MapState.getState().gameName = tempPrefs.getString("lttp_selected_game", "lttp1_nes");
			MapState.getState().graphicsMode = optionsPrefs.getInt("lttp_graphics_mode", 2);

			// Music and sound default to on; the player and sound instances are created if needed
			// before their enabled flags are set.
			boolean musicEnabled = optionsPrefs.getBoolean("lttp_music_on", true);
			boolean soundEnabled = optionsPrefs.getBoolean("lttp_sound_on", true);
			MusicPlayer.init();
			MusicPlayer.musicSettings.enabled = musicEnabled;
			SoundEffects.ensureInstance();
			SoundEffects.instance.enabled = soundEnabled;

			// With music disabled, playback is stopped and STOPPED is persisted, so the next
			// onCreate reads no song as playing.
			if (!musicEnabled) {
				MusicPlayer.stop();
				this.currentSong = "STOPPED";
				if (this.tempPrefs != null) {
					SharedPreferences.Editor editor = this.tempPrefs.edit();
					editor.putString("lttp_current_song", "STOPPED");
					editor.apply();
				}
			}

			FrameLayout mapNameContainer = (FrameLayout) findViewById(IdRes.lttm_map_name_container);
			Button zoomInPlusButton = (Button) findViewById(IdRes.zoomInPlus);
			Button zoomOutMinusButton = (Button) findViewById(IdRes.zoomOutMinus);

			mapNameContainer.setOnClickListener(new ClickListener(this, (byte) 13));
			this.mapLeftButton.setOnClickListener(new ClickListener(this, (byte) 14));
			this.magicMirrorButton.setOnClickListener(new ClickListener(this, (byte) 15));
			this.linkSprite.setOnClickListener(new ClickListener(this, (byte) 16));
			zoomInPlusButton.setOnClickListener(new ClickListener(this, (byte) 17));
			zoomOutMinusButton.setOnClickListener(new ClickListener(this, (byte) 18));
			this.button1F.setOnClickListener(new ClickListener(this, (byte) 19));
			this.button2F.setOnClickListener(new ClickListener(this, (byte) 0));
			this.button3F.setOnClickListener(new ClickListener(this, (byte) 1));
			this.button4F.setOnClickListener(new ClickListener(this, (byte) 2));
			this.button5F.setOnClickListener(new ClickListener(this, (byte) 3));
			this.button6F.setOnClickListener(new ClickListener(this, (byte) 4));
			this.button7F.setOnClickListener(new ClickListener(this, (byte) 5));
			this.buttonB1.setOnClickListener(new ClickListener(this, (byte) 6));
			this.buttonB2.setOnClickListener(new ClickListener(this, (byte) 7));
			this.buttonB3.setOnClickListener(new ClickListener(this, (byte) 8));
			this.buttonB4.setOnClickListener(new ClickListener(this, (byte) 9));
			this.buttonB5.setOnClickListener(new ClickListener(this, (byte) 10));
			this.buttonB6.setOnClickListener(new ClickListener(this, (byte) 11));
			this.buttonB7.setOnClickListener(new ClickListener(this, (byte) 12));

			// Created once and kept in its static field across activity instances.
			if (LttpSettings.instance == null) {
				LttpSettings.instance = new LttpSettings((byte) 0);
			}
			
			// In landscape the top bar starts hidden; updateMapView makes it visible once the map
			// is shown.
			if (orientationMode == 1) {
				this.topMapBar.setVisibility(View.INVISIBLE);
			}
			
			updateNameLayout();
			
			AppFontStyler fontStyler = AppFontStyler.getInstance();
			this.mapNameView.setTypeface(fontStyler.loadTypeface(this));
			TextView loadingTextView = (TextView) findViewById(IdRes.lttm_loading_notice);
			loadingTextView.setTypeface(fontStyler.loadTypeface(this));
			
			// 10dp in pixels, rounded: at density 3.0 it is 30.5, truncated to 30, applied on all
			// four sides of the four icon containers.
			int paddingPixel = (int) (getResources().getDisplayMetrics().density * 10.0f + 0.5f);
			FrameLayout mapIconContainer = (FrameLayout) findViewById(IdRes.lttm_map_icon_container);
			FrameLayout magicMirrorIconContainer = (FrameLayout) findViewById(IdRes.lttm_magic_mirror_icon_container);
			FrameLayout zoomInContainer = (FrameLayout) findViewById(IdRes.lttm_zoom_in_container);
			FrameLayout zoomOutContainer = (FrameLayout) findViewById(IdRes.lttm_zoom_out_container);
			mapIconContainer.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);	
			magicMirrorIconContainer.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
			zoomInContainer.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
			zoomOutContainer.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
			
			// The drawable is kept as linkWalkAnimation only if it is an AnimationDrawable;
			// onResume, which follows onCreate, starts it.
			if (this.linkSprite != null) {
				this.linkSprite.setImageResource(DrawableResources.lttp_link_light_world_walking_front);
				Drawable d = this.linkSprite.getDrawable();
				if (d instanceof AnimationDrawable) {
					this.linkWalkAnimation = (AnimationDrawable) d;
				}
			}
			
			// Reopens the map last saved by onPause or loadMap, falling back to Light World when
			// nothing or an empty name was stored.
			String mapCanonicalName = tempPrefs.getString("lttp_current_map_canonical_name", "Light World");
			if (mapCanonicalName == null || mapCanonicalName.isEmpty()) {
				mapCanonicalName = "Light World";
			}
			loadMap(mapCanonicalName);
			
			// The tap detector exists before worldMapView gets its touch listener, so onTouch
			// never sees a null tapDetector.
			tapDetector = new GestureDetector(this, new GestureHandler(this, (byte) 1));
			
			this.worldMapView.setOnTouchListener(this);
			return;
		}
		ErrorUtils.fail("Missing required view with ID: ".concat(sourceView.getResources().getResourceName(viewId)));
	}
	
	/**
	 * General cleanup
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The flash overlay and flags are reset first, then the whole view tree goes to
		// ViewUtils.recycle; a NullPointerException there is logged and shown as a message instead
		// of propagating.
		resetTransientState();

		if (this.viewBindings != null) {
			FrameLayout rootLayout = this.viewBindings.rootContainer;
			try {
				ViewUtils.recycle(rootLayout);
			} catch(NullPointerException npE) {
				npE.printStackTrace();
				MessageUtils.show("DQMEMORY\nNULL POINTER EXCEPTION OCCURRED WHILE ATTEMPTING TO RECYCLE MEMORY!", this);
			}
		}
	}
	
	/**
	 * Opens the map picker when the search key is pressed
	 * @param keyCode see {@link android.app.Activity#onKeyDown(int, android.view.KeyEvent)}
	 * @param event see {@link android.app.Activity#onKeyDown(int, android.view.KeyEvent)}
	 */
	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes the search key: plays the text-done sound and opens the map picker, which
		// itself returns early while transitioning or already open.
		if (keyCode == KeyEvent.KEYCODE_SEARCH) {
			SoundRequest effect = SoundEffects.newRequest();
			effect.soundRes = LttpIds.lttp_text_done;
			effect.play(this);
			showMapPicker();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Called when user leaves the screen either by navigating 
	 * to a different area or leaving the app for another reason.
	 */
	@Override
	public final void onPause() {
		super.onPause();
		// The walk animation stops while the screen is hidden and onResume restarts it.
		if (this.linkWalkAnimation != null) {
			this.linkWalkAnimation.stop();
		}
		resetTransientState();
		MusicPlayer.setInBackground(true, this);
		// finishOnPause skips persisting the current map and song.
		if (this.finishOnPause) {
			finish();
			return;
		}
		
		String currentMapName = MapState.getState().currentMapName();
		if (currentMapName != null) {
			SharedPreferences.Editor editor = tempPrefs.edit();
			editor.putString("lttp_current_map_canonical_name", currentMapName);
			editor.apply();
		}
		
		{
			SharedPreferences.Editor editor = tempPrefs.edit();
			editor.putString("lttp_current_song", currentSong);
			editor.apply();
		}
		// Music is paused only when leaving for real; across a configuration change it keeps
		// playing and onSaveInstanceState records retain_music instead. The sound effects are
		// initialized if needed and loaded with an ActivityRunnable callback.
		if(!isChangingConfigurations()) {
			MusicPlayer.pause();
    		if (getApplicationContext() != null) {
    			SoundEffects.ensureInstance();
        		if (SoundEffects.instance.loadedSounds == null) {
        			SoundEffects.instance.initialize();
        		}
    			SoundEffects.instance.load(new ActivityRunnable(this, (byte) 0));
    		}
    		musicPaused = true;
		}
	}
	
	/**
	 * Load previously saved values from SharedPreferences
	 */
	@Override
	public final void onResume() {
		super.onResume();
		MusicPlayer.setInBackground(false, this);
		// get data
		optionsPrefs = this.getSharedPreferences("lttp_options", MODE_PRIVATE);
		tempPrefs = getSharedPreferences("lttp_temps", MODE_PRIVATE);
		if (this.linkWalkAnimation != null) {
			this.linkWalkAnimation.start();
		}
		// Resumes music after a real pause or a configuration change, then clears both flags so
		// the next resume does not resume again.
		if (musicPaused || retainMusic) {
			MusicPlayer.resume(this);
			musicPaused = retainMusic = false;
		}
	}
	
	/**
	 * Remembers whether the music should keep playing across a configuration change
	 * @param outState see {@link android.app.Activity#onSaveInstanceState(Bundle)}
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// True only while the activity is being destroyed to be recreated for a configuration
		// change; onCreate reads it back.
		outState.putBoolean("retain_music", this.isChangingConfigurations());
	}
	
	@SuppressWarnings("deprecation")
	public final void measureScreen() {
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		int orientation = getResources().getConfiguration().orientation;
		// Any orientation other than landscape, including undefined, counts as portrait.
		this.orientationMode = orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0;
		// Display.getSize needs API 13; older versions use the deprecated getWidth and getHeight.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR1) {
			display.getSize(size);
		} else {
			size.x = display.getWidth();
			size.y = display.getHeight();
		}
		screenSize = size;
		// screenBounds is the full screen rectangle and is the limit used when clamping pans.
		screenBounds = new RectF(0, 0, screenSize.x, screenSize.y);
	}
	
	public final void updateMapNameTextSize() {
		if (this.mapNameView == null) {
			return;
		}
		float textSize = mapDisplayLanguage == 1 ? 22.0f : 24.0f;
		this.mapNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
	}
	
	public final void updateNameLayout() {
		// Portrait lets the name container fill the bar; landscape gives it 40 percent of the
		// screen width, for example 768 px on a 1920 px wide screen, truncated by the int cast.
		// Any other orientationMode leaves the layout params as they were.
		FrameLayout innerLayout = (FrameLayout) findViewById(IdRes.lttm_map_name_container);
		if (orientationMode == 0) {
			/* MAP NAME TEXT CONTAINER */
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.MATCH_PARENT
				);
			this.mapNameLayout.setLayoutParams(layoutParams);
			/* INNER LAYOUT */
			LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT
				);
			innerLayout.setLayoutParams(innerLayoutParams);
		} else if (orientationMode == 1) {
			/* MAP NAME TEXT CONTAINER */
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					(int) (screenSize.x * 0.4f), 
					LinearLayout.LayoutParams.MATCH_PARENT
				);
			this.mapNameLayout.setLayoutParams(layoutParams);
			/* INNER LAYOUT */
			LinearLayout.LayoutParams innerLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT
				);
			innerLayout.setLayoutParams(innerLayoutParams);
		}
	}

	/**
	 * All three layers take the same matrix, so the overlay tile and the labels line up with the
	 * map pixels at every pan and zoom.
	 */
	public final void applyMatrix(Matrix matrix) {
		this.worldMapView.setImageMatrix(matrix);
		this.worldMapOverlay.setImageMatrix(matrix);
		if (this.dungeonLabelOverlay != null) {
			this.dungeonLabelOverlay.setMapMatrix(matrix);
		}
	}

	@SuppressWarnings("deprecation")
	public final void clearMapImages() {
		this.worldMapView.setImageDrawable(null);
		this.worldMapOverlay.setImageDrawable(null);
		this.mapTileBackground.setImageDrawable(null);
		// setBackground needs API 16; older versions use the deprecated setBackgroundDrawable.
		if (this.sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
			this.mapTileBackground.setBackground(null);
		} else {
			this.mapTileBackground.setBackgroundDrawable(null);
		}
	}

	public final void updateLinkSprite() {
		if (this.linkSprite == null) {
			return;
		}
		// The dark-world sprite is used only when the current world name is exactly Dark World. A
		// new resource gives a new drawable, so its animation is fetched and started again.
		int resId = "Dark World".equals(MapState.getState().currentWorldName())
				? DrawableResources.lttp_link_dark_world_walking_front
				: DrawableResources.lttp_link_light_world_walking_front;
		this.linkSprite.setImageResource(resId);
		Drawable d = this.linkSprite.getDrawable();
		if (d instanceof AnimationDrawable) {
			this.linkWalkAnimation = (AnimationDrawable) d;
			this.linkWalkAnimation.start();
		}
	}

	public final void updateMiniMap() {
		if (this.miniMapContainer == null || this.miniMapView == null) {
			return;
		}
		// The mini map is hidden when the preference is off (default on) and when the current
		// floor has none (resource 0); a null optionsPrefs counts as enabled.
		if (this.optionsPrefs != null && !this.optionsPrefs.getBoolean("lttp_mini_map_on", true)) {
			this.miniMapView.setImageDrawable(null);
			this.miniMapContainer.setVisibility(View.GONE);
			return;
		}
		int miniMapRes = MapState.getState().miniMapRes;
		if (miniMapRes == 0) {
			this.miniMapView.setImageDrawable(null);
			this.miniMapContainer.setVisibility(View.GONE);
			return;
		}
		this.miniMapView.setImageResource(miniMapRes);
		this.miniMapContainer.setVisibility(View.VISIBLE);
	}

	public final void updateMapUnderlay() {
		// Only visibility is set here; the underlay bitmap itself comes from loadUnderlayImage.
		// Hidden when the preference is off or the map has no underlay.
		if ((this.optionsPrefs != null && !this.optionsPrefs.getBoolean("lttp_map_underlay_on", true))
				|| MapState.getState().underlayRes == 0) {
			this.mapUnderlayView.setImageDrawable(null);
			this.mapUnderlayView.setVisibility(View.INVISIBLE);
			return;
		}
		this.mapUnderlayView.setVisibility(View.VISIBLE);
	}

	public final void updateDungeonLabels() {
		if (this.dungeonLabelOverlay == null) {
			return;
		}
		// Labels exist only on world maps; elsewhere, or with labels switched off, any pressed
		// label is cleared and the overlay hidden.
		if (!MapState.getState().isWorldMap()
				|| (this.optionsPrefs != null && !this.optionsPrefs.getBoolean("lttp_map_labels_on", true))) {
			this.dungeonLabelOverlay.setPressedLabel(null);
			this.dungeonLabelOverlay.setVisibility(View.GONE);
			return;
		}
		LTTMDungeonLabelOverlay overlay = this.dungeonLabelOverlay;
		// The overlay gets the map size only when it changed, then is invalidated so it redraws
		// its labels for the new size.
		if (overlay.mapWidth != this.mapWidth || overlay.mapHeight != this.mapHeight) {
			overlay.mapWidth = this.mapWidth;
			overlay.mapHeight = this.mapHeight;
			overlay.invalidate();
		}
		this.dungeonLabelOverlay.setDisplayLanguage(mapDisplayLanguage == 1
				? MapDisplayLanguage.JAPANESE
				: MapDisplayLanguage.ENGLISH);
		this.dungeonLabelOverlay.setWorld(MapState.getState().currentWorldName());
		this.dungeonLabelOverlay.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads a map, its related data, and all appropriate UI updates.
	 * @param mapName canonical name of the map to load.
	 */
	public final void loadMap(String mapName) {
		// Null or empty names are ignored and the current map stays as it is.
		if (mapName == null || mapName.isEmpty()) {
			return;
		}
		// clear map data and show the loading screen
		clearMapImages();
		showLoadingScreen();
		// Per-map state is reset before the lookup, so no level, underlay or mini map from the
		// previous map survives when the new one lacks them.
		MapState.getState().isWorldMap = false;
		MapState.getState().parentMapName = "";
		MapState.getState().currentLevel = null;
		MapState.getState().underlayRes = 0;
		MapState.getState().miniMapRes = 0;
		// An unknown name leaves currentMap null and falls back to a black image and background;
		// the rest of the method still runs.
		LTTMMap map = LttpMapRegistry.findMap(mapName);
		MapState.getState().currentMap = map;
		if (map == null) {
			MapState.getState().tileRes = DrawableResources.lttm_transparent_tile;
			MapState.getState().bgRes = MapState.getState().mapImageRes = DrawableResources.black_background;
			MapState.getState().underlayRes = 0;
			MapState.getState().miniMapRes = 0;
		} else {
			// assign map image and text box tile from MapState.getState().currentMap object
			MapState.getState().mapImageRes = MapState.getState().currentMap.getMapImage();
			MapState.getState().tileRes = DrawableResources.lttm_transparent_tile;
			MapState.getState().bgRes = MapState.getState().currentMap.getCategory() == MapCategory.WORLD ?
					DrawableResources.lttm_transparent_tile : DrawableResources.lttm_dark_transparent_tile;
			// assign the track filename according to the map data's parent properties.
			MapState.getState().musicId = MapState.getState().currentMap == null ? 0
					: "Hyrule Castle Dungeon".equals(MapState.getState().currentMap.getName()) || "Hyrule Castle Tower".equals(MapState.getState().currentMap.getName()) || "Secret Passage".equals(MapState.getState().currentMap.getName()) ? LttpIds.lttp_hyrule_castle
					: MapState.getState().currentMap.getCategory() == MapCategory.WORLD ? ("Dark World".equals(MapState.getState().currentMap.getName()) ? LttpIds.lttp_dark_world
							: LttpIds.lttp_overworld)
					: MapState.getState().currentMap.getCategory() == MapCategory.DUNGEON ? ("Dark World".equals(MapState.getState().currentMap.getParentMap()) ? LttpIds.lttp_dark_world_dungeon
							: LttpIds.lttp_sanctuary_dungeon)
					: MapState.getState().currentMap.getMusic();
			// The id chosen above, first match wins: the three Hyrule Castle names use the castle
			// track whatever their category; a world map uses the dark world track if named Dark
			// World, else the overworld track; a dungeon whose parent is Dark World uses the dark
			// world dungeon track, any other dungeon the sanctuary track; every other category
			// uses the map's own music. The track name is track_ followed by that id.
			MapState.getState().trackName = "track_" + MapState.getState().musicId;
			MapState.getState().currentMap.getCategory().name();
			// A map without a parent gets ROOT as parentMapName.
			String parentMap = MapState.getState().currentMap.getParentMap() != null ? MapState.getState().currentMap.getParentMap() : "ROOT";
			MapState.getState().parentMapName = parentMap;
			MapState.getState().underlayRes = MapState.getState().currentMap.getLocationUnderlayImageResId();
			MapState.getState().currentLevel = null;
			if (MapState.getState().currentMap instanceof LTTMSecondaryMap) {
				LTTMSecondaryMap secondaryMap = (LTTMSecondaryMap) MapState.getState().currentMap;
				Map<MapLevel, Integer> levelList = secondaryMap.getLevelList();
				MapLevel defaultLevel = null;
				// The default floor is F1 when listed, otherwise the level with the lowest
				// ordinal, that is the one declared first in MapLevel. A null or empty level list
				// leaves no level, so the map's own image is kept and there is no mini map.
				if (levelList != null && !levelList.isEmpty()) {
					if (levelList.containsKey(MapLevel.F1)) {
						defaultLevel = MapLevel.F1;
					} else {
						for (MapLevel level : levelList.keySet()) {
							if (defaultLevel == null || level.ordinal() < defaultLevel.ordinal()) {
								defaultLevel = level;
							}
						}
					}
				}
				MapState.getState().currentLevel = defaultLevel;
				// The level image replaces the map image only when one is listed for that level.
				if (MapState.getState().currentLevel != null && levelList.get(MapState.getState().currentLevel) != null) {
					MapState.getState().mapImageRes = levelList.get(MapState.getState().currentLevel);
				}
				if (MapState.getState().currentLevel == null) {
					MapState.getState().miniMapRes = 0;
				} else {
					Integer miniMapInteger = secondaryMap.getMiniMapLevelList().get(MapState.getState().currentLevel);
					MapState.getState().miniMapRes = miniMapInteger == null ? 0 : miniMapInteger;
				}
			} else {
				MapState.getState().miniMapRes = 0;
			}
			MapState.getState().isWorldMap = MapState.getState().currentMap.getCategory() == MapCategory.WORLD;
		}
		// assign map name
		String mapNameToShow = MapState.getState().currentMapName();
		// The canonical name is looked up again to show its display name in the chosen language;
		// when the lookup fails the canonical name is shown as it is.
		if (mapNameToShow != null) {
			MapDisplayLanguage displayLanguage = mapDisplayLanguage == 1 ? MapDisplayLanguage.JAPANESE : MapDisplayLanguage.ENGLISH;
			LTTMMap namedMap = LttpMapRegistry.findMap(mapNameToShow);
			if (namedMap != null) {
				mapNameToShow = namedMap.getDisplayName(displayLanguage);
			}
			mapNameView.setText(mapNameToShow);
		}
		updateMapNameTextSize();
		updateLinkSprite();
		// MusicPlayer.play receives the song now recorded as playing and returns the one playing
		// afterwards, which becomes currentSong.
		currentSong = MusicPlayer.play(MapState.getState().musicId, MapState.getState().trackName, currentSong, this);
		// The map sound plays only when this is not the first load, not a reload and mapChanging
		// is unset; mapChanging is cleared right after, so it covers a single load.
		if (!firstLoad && !mapReload && !mapChanging) {
			SoundRequest effect = SoundEffects.newRequest();
			effect.soundRes = LttpIds.lttp_map;
			effect.play(this);
		}
		mapChanging = false;
		// load map image
		this.loadMapImage(new LoadCallback(this, (byte) 1));
		// The canonical name passed in is saved, not the display name, so onCreate can look it up
		// again; an unknown name is saved as well.
		if (this.tempPrefs != null) {
			SharedPreferences.Editor editor = this.tempPrefs.edit();
			editor.putString("lttp_current_map_canonical_name", mapName);
			editor.apply();
		}
	}

	/**
	 * Resets the view to reflect the current map.
	 */
	public final void updateMapView() {
		// adjust view scale if necessary
		if (matrixRecalculate || !mapReload) {
			// A reload with matrixRecalculate false keeps the current pan and zoom; every other
			// load refits the map.
			fitMapToScreen();
		}
		this.loadingDisplay.setVisibility(View.INVISIBLE);
		this.loadingBackground.setImageDrawable(null);
		this.bottomPanel.setVisibility(View.VISIBLE);
		this.topMapBar.setVisibility(View.VISIBLE);
		this.mapButtonBar.setVisibility(View.VISIBLE);
		// In graphics mode 0 on a world map the tile is resized to exactly the map's pixel size,
		// for example 1024 by 1024 for a map that size; otherwise it loads at its own size. A map
		// size of 0 or less, as after a failed decode, makes the method return here before the
		// remaining controls are updated.
		if (MapState.getState().graphicsMode == 0 && MapState.getState().isWorldMap) {
			int width = (int) mapWidth;
			int height = (int) mapHeight;
			RequestCreator requestBuilder = Picasso.with(this).load(MapState.getState().tileRes);
			requestBuilder.config(Bitmap.Config.ARGB_8888);
			if (width <= 0) {
				ErrorUtils.illegalArgument("Width must be positive number.");
				return;
			}
			if (height <= 0) {
				ErrorUtils.illegalArgument("Height must be positive number.");
				return;
			}
			requestBuilder.resize(width, height);
			requestBuilder.into(this.worldMapOverlay, null);
		} else {
			RequestCreator requestBuilder = Picasso.with(this).load(MapState.getState().tileRes);
			requestBuilder.config(Bitmap.Config.ARGB_8888);
			requestBuilder.into(this.worldMapOverlay, null); 
		}
		this.worldMapOverlay.setVisibility(View.VISIBLE);
		updateMapUnderlay();
		this.mapTileBackground.setBackgroundResource(MapState.getState().bgRes);
		this.mapTileBackground.setVisibility(View.VISIBLE);
		updateDungeonLabels();
		updateLinkSprite();
		
		// update level selector visibility
		ArrayList<MapLevel> levelList = new ArrayList<>();
		// The levels are collected and sorted with a SortComparator over MapState; below, only
		// whether the list is empty decides the selector's visibility.
		LTTMMap currentMap = MapState.getState().currentMap;
		if (currentMap instanceof LTTMSecondaryMap) {
			levelList.addAll(((LTTMSecondaryMap) currentMap).getLevelList().keySet());
			CollectionsKt.sortWith(levelList, new SortComparator(MapState.getState()));
		}
		// The floor selector is shown only off world maps and
		// only when the map lists levels. Each button is shown only for a level that exists.
		if (!MapState.getState().isWorldMap() && !levelList.isEmpty()) {
			boolean hasAny;
			boolean hasF1 = MapState.getState().hasLevel(MapLevel.F1);
			boolean hasF2 = MapState.getState().hasLevel(MapLevel.F2);
			boolean hasF3 = MapState.getState().hasLevel(MapLevel.F3);
			boolean hasF4 = MapState.getState().hasLevel(MapLevel.F4);
			boolean hasF5 = MapState.getState().hasLevel(MapLevel.F5);
			boolean hasF6 = MapState.getState().hasLevel(MapLevel.F6);
			boolean hasF7 = MapState.getState().hasLevel(MapLevel.F7);
			boolean hasB1 = MapState.getState().hasLevel(MapLevel.B1);
			boolean hasB2 = MapState.getState().hasLevel(MapLevel.B2);
			boolean hasB3 = MapState.getState().hasLevel(MapLevel.B3);
			boolean hasB4 = MapState.getState().hasLevel(MapLevel.B4);
			boolean hasB5 = MapState.getState().hasLevel(MapLevel.B5);
			boolean hasB6 = MapState.getState().hasLevel(MapLevel.B6);
			boolean hasB7 = MapState.getState().hasLevel(MapLevel.B7);
			// hasAny is false when the map lists levels but none that has a button, and then the
			// whole bar is hidden.
			hasAny = hasF1 || hasF2 || hasF3 || hasF4 || hasF5 || hasF6 || hasF7
					|| hasB1 || hasB2 || hasB3 || hasB4 || hasB5 || hasB6 || hasB7;
			this.levelSelectorBar.setVisibility(hasAny ? View.VISIBLE : View.GONE);
			this.button1F.setVisibility(hasF1 ? View.VISIBLE : View.GONE);
			this.button2F.setVisibility(hasF2 ? View.VISIBLE : View.GONE);
			this.button3F.setVisibility(hasF3 ? View.VISIBLE : View.GONE);
			this.button4F.setVisibility(hasF4 ? View.VISIBLE : View.GONE);
			this.button5F.setVisibility(hasF5 ? View.VISIBLE : View.GONE);
			this.button6F.setVisibility(hasF6 ? View.VISIBLE : View.GONE);
			this.button7F.setVisibility(hasF7 ? View.VISIBLE : View.GONE);
			this.buttonB1.setVisibility(hasB1 ? View.VISIBLE : View.GONE);
			this.buttonB2.setVisibility(hasB2 ? View.VISIBLE : View.GONE);
			this.buttonB3.setVisibility(hasB3 ? View.VISIBLE : View.GONE);
			this.buttonB4.setVisibility(hasB4 ? View.VISIBLE : View.GONE);
			this.buttonB5.setVisibility(hasB5 ? View.VISIBLE : View.GONE);
			this.buttonB6.setVisibility(hasB6 ? View.VISIBLE : View.GONE);
			this.buttonB7.setVisibility(hasB7 ? View.VISIBLE : View.GONE);
		} else {
			this.levelSelectorBar.setVisibility(View.GONE);
		}
		
		updateMiniMap();
		// The magic mirror appears only on world maps, where it switches worlds.
		this.magicMirrorButton.setVisibility(MapState.getState().isWorldMap() ? View.VISIBLE : View.GONE);
		if (this.magicMirrorIconContainer != null) {
			this.magicMirrorIconContainer.setVisibility(MapState.getState().isWorldMap() ? View.VISIBLE : View.GONE);
		}
		
		// With these cleared, the next loadMap can play the map sound and the next updateMapView
		// refits unless they are set again. currentSong is written to tempPrefs directly and the
		// two flags through PreferenceWriter.
		firstLoad = false;
		mapReload = false;
		matrixRecalculate = false;
		SharedPreferences.Editor editor = tempPrefs.edit();
		editor.putString("lttp_current_song", currentSong);
		editor.apply();
		PreferenceWriter.putBoolean(tempPrefs, "lttp_map_reload", false);
		PreferenceWriter.putBoolean(tempPrefs, "lttp_matrix_recalculate", false);
	}

	/**
	 * Stops and hides any mirror flash and clears the picker, map-change and transition flags, so
	 * map touches, floor changes and the picker work again.
	 */
	public final void resetTransientState() {
		if (this.magicMirrorFlashOverlay != null) {
			this.magicMirrorFlashOverlay.animate().cancel();
			this.magicMirrorFlashOverlay.setAlpha(0.0f);
			this.magicMirrorFlashOverlay.setVisibility(View.GONE);
		}
		this.mapPickerOpen = false;
		this.mapChanging = false;
		this.transitioning = false;
	}

	/**
	 * Calculates the scaling factors and image position needed
	 * to fit the map on the screen in x and y
	 */
	public final void fitMapToScreen() {
		// The map is padded by 10 percent, truncated to whole pixels, before choosing the scale: a
		// 1000 by 800 map on a 1080 by 1920 screen gives 1100 and 880, so minScale =
		// min(1080/1100, 1920/880) = min(0.98, 2.18) = 0.98, leaving a margin on the tighter side.
		float mapWidthPadded = this.mapWidth + (int) (this.mapWidth * 0.1);
		float mapHeightPadded = this.mapHeight + (int) (this.mapHeight * 0.1);
		minScale = Math.min(
				this.screenSize.x / mapWidthPadded,
				this.screenSize.y / mapHeightPadded
				);
		maxScale = 4.0f;
		// (S - m)/2 + m/2 reduces to S/2, so x and y are always the screen centre. With 1080 wide
		// that is 540. zoomCenter therefore starts at the centre of the screen.
		float x = Math.max(0, ((this.screenSize.x - minScale * this.mapWidth) * 0.5f)
				+ minScale * this.mapWidth / 2.0f);
		float y = Math.max(0, ((this.screenSize.y - minScale * this.mapHeight) * 0.5f)
				+ minScale * this.mapHeight / 2.0f);
		zoomCenter.x = x;
		zoomCenter.y = y;
		savedMatrix.reset();
		// The map centre is moved to the origin, scaled about it and moved to the screen centre,
		// so the fitted map is centred; savedMatrix and currentMatrix both start from this result.
		savedMatrix.postTranslate(-this.mapWidth / 2.0f, -this.mapHeight / 2.0f);
		savedMatrix.postScale(minScale, minScale);
		savedMatrix.postTranslate(x, y);
		this.currentMatrix.set(savedMatrix);
		applyMatrix(this.savedMatrix);
	}

	public final void showLoadingScreen() {
		// An open or animating inventory is removed at once, without animation, before the map
		// views are hidden.
		if (inventoryVisible || inventoryAnimating) {
			removeInventory();
		}
		mapUnderlayView.setVisibility(View.INVISIBLE);
		mapTileBackground.setVisibility(View.INVISIBLE);
		worldMapOverlay.setVisibility(View.INVISIBLE);
		if (dungeonLabelOverlay != null) {
			dungeonLabelOverlay.setPressedLabel(null);
			dungeonLabelOverlay.setVisibility(View.GONE);
		}
		bottomPanel.setVisibility(View.INVISIBLE);
		mapButtonBar.setVisibility(View.INVISIBLE);
		
		// The top bar hides during loading only in landscape.
		if (orientationMode == 1) {
			topMapBar.setVisibility(View.INVISIBLE);
		}
		
		int index = random.nextInt(loadingScreens.length);
		int loadScreenId = loadingScreens[index];
		
		Resources res = getResources();
		// Only the bounds are decoded, so no pixel memory is used. The screen is resized to 256 px
		// wide keeping its aspect ratio: 512 by 448 gives round(448 * 256 / 512) = 224. If the
		// size cannot be read, the height falls back to 256.
		BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
		boundsOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, loadScreenId, boundsOptions);
		int loadScreenWidth = boundsOptions.outWidth;
		int loadScreenHeight = boundsOptions.outHeight;
		// scale the loading screen to a width of 256 while keeping its aspect ratio
		int scaledHeight;
		if ((loadScreenWidth > 0) && (loadScreenHeight > 0)){
			scaledHeight = Math.max(1, Math.round(loadScreenHeight * 256.0f / loadScreenWidth));
		} else {
			scaledHeight = 256;
		}
		RequestCreator requestBuilder = Picasso.with(this).load(loadScreenId);
		requestBuilder.config(Bitmap.Config.ARGB_8888);
		if (scaledHeight > 0) {
			requestBuilder.resize(256, scaledHeight);
			requestBuilder.into(loadingBackground, null);
			loadingDisplay.setVisibility(View.VISIBLE);
			return;
		}
		ErrorUtils.illegalArgument("Height must be positive number.");
	}
		
	public final void loadMapImage(LoadCallback callback) {
		{
			// A bounds-only decode gives mapWidth and mapHeight without loading pixels, scaled for
			// the device density as BitmapFactory would decode them; a failed decode leaves -1 in
			// both.
			Resources res = getResources();
			int mapImageRes = MapState.getState().mapImageRes;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(res, mapImageRes, options);
			this.mapWidth = options.outWidth;
			this.mapHeight = options.outHeight;
		}
		
		int graphicsMode = MapState.getState().graphicsMode;
		// Graphics mode 1 on a world map draws the root in a software layer; every other case uses
		// a hardware layer. setLayerType exists only from API 11, so older versions skip it.
		if (graphicsMode == 1 && MapState.getState().isWorldMap) {
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				this.mapCanvasLayer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} else {
			if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
				this.mapCanvasLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		}
		
		// Picasso loads asynchronously and reports to the callback; until then the transparent
		// tile is shown as a placeholder.
		RequestCreator requestBuilder = Picasso.with(this).load(MapState.getState().mapImageRes);
		int placeholderRes = DrawableResources.lttm_transparent_tile;
		if (placeholderRes != 0) {
			requestBuilder.placeholder(placeholderRes);
			requestBuilder.config(Bitmap.Config.ARGB_8888);
			requestBuilder.into(this.worldMapView, callback);
			return;
		}
		ErrorUtils.illegalArgument("Placeholder image resource invalid.");
	}

	@SuppressWarnings("deprecation")
	public final void loadUnderlayImage() {
		// A new target is created on each call. It is set to null once its bitmap has been shown.
		underlayLoadTarget = new WorldViewActivityRef(this);
		int underlayRes = MapState.getState().underlayRes;
		if ((this.optionsPrefs != null && !this.optionsPrefs.getBoolean("lttp_map_underlay_on", true))
				|| underlayRes == 0) {
			this.mapUnderlayView.setImageDrawable(null);
		} else {
			// Picasso holds a target weakly, so underlayLoadTarget keeps it until its bitmap is
			// shown (at once when the bitmap is in the memory cache).
			Picasso.with(this).load(underlayRes).into(underlayLoadTarget);
		}
		// The floor selector is hidden on world maps and on maps without floors, as in
		// updateMapView.
		this.levelSelectorBar.setVisibility(MapState.getState().isWorldMap() || !MapState.getState().hasLevel(MapState.getState().currentLevel) ? View.GONE : View.VISIBLE);
	}
	
	/**
	 * This method will let the user select which floor of the multi-floor map to display.
	 * @param level The Level to select, as a MapLevel enum that should be contained in the map's levelList.
	 */
	public final void selectLevel(MapLevel level) {
		// Ignored while transitioning, for a level the map lacks, for null, on maps without
		// floors, or when no image is listed for the level.
		if (transitioning) {
			return;
		}
		if (!MapState.getState().hasLevel(level)) {
			return;
		}
		LTTMMap currentMap = MapState.getState().currentMap;
		if (!(currentMap instanceof LTTMSecondaryMap) || level == null) {
			return;
		}
		LTTMSecondaryMap secondaryMap = (LTTMSecondaryMap) currentMap;
		Integer levelImage = secondaryMap.getLevelList().get(level);
		if (levelImage == null) {
			return;
		}
		// State is updated before the load so loadMapImage reads the new floor image;
		// matrixRecalculate makes the next updateMapView refit the view to the new floor's size.
		MapState.getState().mapImageRes = levelImage;
		MapState.getState().currentLevel = level;
		Integer miniMapInteger = secondaryMap.getMiniMapLevelList().get(level);
		MapState.getState().miniMapRes = miniMapInteger == null ? 0 : miniMapInteger;
		SoundRequest effect = SoundEffects.newRequest();
		effect.soundRes =  LttpIds.lttp_text_done;
		effect.play(this);
		clearMapImages();
		showLoadingScreen();
		matrixRecalculate = true;
		loadMapImage(new LoadCallback(this, (byte) 0));
	}
	
	/**
	 * The follow methods control inventory showing/hiding.
	 */
	public final void showInventory() {
		if (this.inventoryPanel == null || inventoryAnimating) {
			return;
		}
		if (this.inventoryVisible) {
			return;
		}
		// inventoryAnimating marks the opening as in progress too. showInventory and hideInventory
		// both return while it is set.
		inventoryAnimating = true;
		// inventoryVisible is set at once, before the panel appears, so a second call returns
		// early and dispatchTouchEvent treats the panel as open; transitioning blocks map touches
		// and floor changes meanwhile.
		inventoryVisible = true;
		transitioning = true;

		FragmentManager fm = getSupportFragmentManager();
		// The fragment is added only once, found by its tag; if it already exists, only the panel
		// is shown again.
		if (fm.findFragmentByTag("lttm_inventory_fragment") == null) {
			FragmentTransaction ft = new FragmentTransaction(fm);
			int hostId = IdRes.lttm_inventory_panel_host;
			InventoryFragment inventoryFragment = new InventoryFragment();
			if (hostId == 0) {
				ErrorUtils.illegalArgument("Must use non-zero containerViewId");
				return;
			}
			ft.addOperation(hostId, inventoryFragment, "lttm_inventory_fragment", 2);
			if (ft.addingToBackStack) {
				ErrorUtils.illegalState("This transaction is already being added to the back stack");
				return;
			}
			ft.manager.executeSingleAction(ft, true);
		}

		inventoryPanel.setVisibility(View.VISIBLE);
		inventoryPanel.post(new ActivityRunnable(this, (byte) 1));
	}

	public final void hideInventory() {
		// Only a panel that is open and not already moving is closed.
		if (inventoryPanel == null || inventoryAnimating || !inventoryVisible) {
			return;
		}
		inventoryAnimating = true;
		// Running animations are cancelled so the new ones start from the current positions. All
		// three run for 350 ms; only the bottom panel's carries the end action, which runs when
		// that slide finishes and not when it is cancelled.
		this.inventoryPanel.animate().cancel();
		this.topMapBar.animate().cancel();
		this.bottomPanel.animate().cancel();
		// hide inventory panel offscreen
		this.inventoryPanel.animate()
			.translationY(-Math.max(1.0f, inventoryHeight))
			.setDuration(350).start();
		// top bar slides back
		this.topMapBar.animate()
			.translationY(0.0f)
			.setDuration(350).start();
		// bottom panel slides back into place
		this.bottomPanel.animate()
			.translationY(0.0f)
			.setDuration(350).withEndAction(new ActivityRunnable(this, (byte) 2)).start();
	}

	/**
	 * Closes the panel at once without animation: positions return to 0, the fragment is removed
	 * and all three flags are cleared. Unlike hideInventory, it also acts while an animation is
	 * running.
	 */
	public final void removeInventory() {
		if (inventoryPanel == null) {
			return;
		}
		inventoryPanel.animate().cancel();
		this.topMapBar.animate().cancel();
		this.bottomPanel.animate().cancel();
		inventoryPanel.setVisibility(View.GONE);
		inventoryPanel.setTranslationY(0.0f);
		this.topMapBar.setTranslationY(0.0f);
		this.bottomPanel.setTranslationY(0.0f);
		Fragment inventoryFragment = getSupportFragmentManager().findFragmentByTag("lttm_inventory_fragment");
		if (inventoryFragment != null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = new FragmentTransaction(fm);
			ft.remove(inventoryFragment);
			if (ft.addingToBackStack) {
				ErrorUtils.illegalState("This transaction is already being added to the back stack");
				return;
			}
			ft.manager.executeSingleAction(ft, true);
		}
		inventoryVisible = false;
		inventoryAnimating = false;
		transitioning = false;
	}
	
	/**
	 * Allows the player to pick from a list of maps.
	 */
	public final void showMapPicker() {
		// Three guards: the transitioning flag, the mapPickerOpen flag, and a dialog already
		// attached under the same tag, which stops a repeated key press from stacking a second
		// picker.
		if (transitioning) {
			return;
		}
		if (mapPickerOpen) {
			return;
		}
		FragmentManager fm = getSupportFragmentManager();
		if (fm.findFragmentByTag("lttm_map_picker_dialog") != null) {
			return;
		}
		String currentMapCanonicalName = MapState.getState().currentMapName();
		String currentWorldCanonicalName = MapState.getState().currentWorldName();
		MapPickerDialog picker = new MapPickerDialog();
		Bundle args = new Bundle();
		// The picker gets the display language and the canonical names of the current map and
		// world.
		args.putInt("arg_map_display_language", mapDisplayLanguage);
		args.putString("arg_current_map_canonical_name", currentMapCanonicalName);
		args.putString("arg_current_world_canonical_name", currentWorldCanonicalName);
		picker.setArguments(args);
		picker.show(fm, "lttm_map_picker_dialog");
	}
	
	// OnTouchListener METHODS - see interface definition
	
	public final Matrix currentMatrix = new Matrix();
	public final Matrix savedMatrix = new Matrix();

	/**
	 * Multiplies the current scale by scaleFactor about the given screen point, clamped to the
	 * zoom limits: at scale 2.0 with maxScale 4, a factor of 3 would give 6, so it becomes 4 / 2 =
	 * 2. Only MSCALE_X is read because every scale in this class is uniform.
	 */
	public final void zoomAt(float scaleFactor, PointF pointF) {
		Matrix matrix = this.currentMatrix;
		matrix.getValues(this.matrixValues);
		float currentScale = this.matrixValues[Matrix.MSCALE_X];
		float newScale = scaleFactor * currentScale;
		if (newScale > this.maxScale) {
			scaleFactor = this.maxScale / currentScale;
		} else if (newScale < this.minScale) {
			scaleFactor = this.minScale / currentScale;
		}
		matrix.postScale(scaleFactor, scaleFactor, pointF.x, pointF.y);
		applyMatrix(matrix);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Touches are consumed, with no pan or zoom, while a transition runs.
		if (this.transitioning) {
			return true;
		}
		// Every map touch goes to the tap detector first, whatever the gesture code below does
		// with it.
		tapDetector.onTouchEvent(event);
		int maskedAction = event.getAction() & MotionEvent.ACTION_MASK;
		switch (maskedAction) {
		case MotionEvent.ACTION_DOWN: {
			// A first finger starts a pan from the current matrix, and the label under the finger
			// is shown as pressed.
			savedMatrix.set(currentMatrix);
			touchStart.set(event.getX(), event.getY());
			touchMode = 1;
			if (this.dungeonLabelOverlay != null) {
				this.dungeonLabelOverlay.setPressedLabel(
						this.dungeonLabelOverlay.findLabelAt(event.getX(), event.getY())
						);
			}
			break;
		}
		case MotionEvent.ACTION_MOVE:
		{
			if (touchMode == 1) {
				// The pan is rebuilt from savedMatrix and the total offset since the finger went
				// down, so errors do not build up over many move events.
				currentMatrix.set(savedMatrix);
				currentMatrix.getValues(this.matrixValues);
				float trueMapOriginX = this.matrixValues[Matrix.MTRANS_X];
				float trueMapOriginY = this.matrixValues[Matrix.MTRANS_Y];
				float currentScale = this.matrixValues[Matrix.MSCALE_X];
				float trueMapWidth = (mapWidth * currentScale);
				float trueMapHeight = (mapHeight * currentScale);
				float dx = (event.getX() - touchStart.x);
				float dy = (event.getY() - touchStart.y);
				float movedOriginX = trueMapOriginX + dx;
				float movedOriginY = trueMapOriginY + dy;
				RectF trueMapBoundsRect = new RectF(
						movedOriginX, movedOriginY,
						trueMapWidth + movedOriginX, trueMapHeight + movedOriginY
						);
				// keep the map within the screen, allowing 100 pixels of slack
				float minAllowedDy = Math.min(
						(screenBounds.bottom - trueMapBoundsRect.bottom), (screenBounds.top - trueMapBoundsRect.top)
						) - 100.0F;
				float maxAllowedDy = Math.max(
						(screenBounds.bottom - trueMapBoundsRect.bottom), (screenBounds.top - trueMapBoundsRect.top)
						) + 100.0F;
				float minAllowedDx = Math.min(
						(screenBounds.left - trueMapBoundsRect.left), (screenBounds.right - trueMapBoundsRect.right)
						) - 100.0F;
				float maxAllowedDx = Math.max(
						(screenBounds.left - trueMapBoundsRect.left), (screenBounds.right - trueMapBoundsRect.right)
						) + 100.0F;
				// On a 1920 px tall screen with a 3000 px tall map, dragging the top to -1200 puts
				// the bottom at 1800, giving min(120, 1200) - 100 = 20 > 0, so dy grows by 20 and
				// the bottom stops at 1820, 100 px above the screen bottom. The maxAllowed values
				// mirror this for the other direction, and x works the same way.
				if (minAllowedDy > 0.0F) {
					dy += minAllowedDy;
				}
				if (maxAllowedDy < 0.0F) {
					dy += maxAllowedDy;
				}
				if (minAllowedDx > 0.0F) {
					dx += minAllowedDx;
				}
				// The last x correction is applied inline in the translate, after the y
				// corrections.
				currentMatrix.postTranslate(maxAllowedDx < 0.0F ? dx + maxAllowedDx : dx, dy);
			} else if (touchMode == 2) {
				float newDist = pinchDistance(event);
				// A pinch acts only once the fingers are more than 10 px apart. Example: a start
				// distance of 200, a new distance of 300 and a base scale of 1 give 1.5; at base
				// scale 3 the same pinch would reach 4.5, so the factor becomes 4 / 3.
				if (newDist > 10.0F) {
					currentMatrix.set(savedMatrix);
					float scaleFactor = (newDist / pinchStartDistance);
					currentMatrix.getValues(this.matrixValues);
					float currentScale = this.matrixValues[Matrix.MSCALE_X];
					float newScale = scaleFactor * currentScale;
					if (newScale > this.maxScale) {
						scaleFactor = this.maxScale / currentScale;
					} else if (newScale < this.minScale) {
						scaleFactor = this.minScale / currentScale;
					}
					// Scaling is about the midpoint recorded when the second finger went down, not
					// the current midpoint.
					currentMatrix.postScale(scaleFactor, scaleFactor, zoomCenter.x, zoomCenter.y);
				}
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP: 
		{
			// Lifting any finger ends the gesture; after lifting one of two fingers, the remaining
			// one does not pan until a new down event.
			touchMode = 0;
			if (this.dungeonLabelOverlay != null) {
				this.dungeonLabelOverlay.setPressedLabel(null);
			}
			break;
		}
		case MotionEvent.ACTION_POINTER_DOWN: 
		{
			// A second finger landing 10 px or less from the first keeps the current mode, so a
			// pan continues; otherwise the matrix and midpoint are captured and pinch mode begins.
			pinchStartDistance = pinchDistance(event);
			if (this.dungeonLabelOverlay != null) {
				this.dungeonLabelOverlay.setPressedLabel(null);
			}
			if (pinchStartDistance > 10.0F) {
				savedMatrix.set(currentMatrix);
				zoomCenter.set(
						(event.getX(0) + event.getX(1)) / 2.0F,
						(event.getY(0) + event.getY(1)) / 2.0F
						);
				touchMode = 2;
			}
			break;
		}
		default:
			break;
		}
		// The matrix is applied after every event, even ones that left it unchanged; returning
		// true keeps the rest of the gesture coming to this listener.
		applyMatrix(currentMatrix);
		return true;
	}

	@Override
	public final boolean dispatchTouchEvent(MotionEvent event) {
		// The screen gesture detector sees every event before any view does.
		if (this.screenGestureDetector != null) {
			this.screenGestureDetector.onTouchEvent(event);
		}
		// a touch outside the open inventory panel closes it
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && inventoryVisible && !inventoryAnimating) {
			if (this.inventoryPanel != null && this.inventoryPanel.isShown()) {
				Rect rect = new Rect();
				this.inventoryPanel.getGlobalVisibleRect(rect);
				if (!rect.contains(Math.round(event.getRawX()), Math.round(event.getRawY()))) {
					hideInventory();
					return true;
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}
	
	// SettingsListener methods

	@Override
	public final void onLanguageChanged(int selectedLanguage) {
		// The language is saved, then the name font, text size, name text and label language are
		// refreshed, so the change shows without reloading the map.
		mapDisplayLanguage = selectedLanguage;
		
		if (optionsPrefs != null) {
			SharedPreferences.Editor editor = optionsPrefs.edit();
			editor.putInt("lttp_map_display_language", selectedLanguage);
			editor.apply();
		}
		
		String canonicalName = MapState.getState().currentMapName();
		mapNameView.setTypeface(AppFontStyler.getInstance().loadTypeface(this));
		updateMapNameTextSize();
		if (canonicalName != null) {
			MapDisplayLanguage displayLanguage = mapDisplayLanguage == 1 ? MapDisplayLanguage.JAPANESE : MapDisplayLanguage.ENGLISH;
			LTTMMap namedMap = LttpMapRegistry.findMap(canonicalName);
			if (namedMap != null) {
				canonicalName = namedMap.getDisplayName(displayLanguage);
			}
			mapNameView.setText(canonicalName);
		}
		if (dungeonLabelOverlay != null) {
			dungeonLabelOverlay.setDisplayLanguage(mapDisplayLanguage == 1
					? MapDisplayLanguage.JAPANESE
					: MapDisplayLanguage.ENGLISH);
		}
	}
	
	@Override
	public final void onAudioSettingsChanged(boolean musicOn, boolean soundOn) {
		// The player and sound instances are created if needed before their flags are set. Turning
		// music on plays the current map's track, passing the last recorded song, and persists the
		// song returned.
		MusicPlayer.init();
		MusicPlayer.musicSettings.enabled = musicOn;
		SoundEffects.ensureInstance();
		SoundEffects.instance.enabled = soundOn;
		if (!musicOn) {
			MusicPlayer.stop();
			this.currentSong = "STOPPED";
			if (this.tempPrefs != null) {
				SharedPreferences.Editor editor = this.tempPrefs.edit();
				editor.putString("lttp_current_song", "STOPPED");
				editor.apply();
			}
		}
		if (musicOn) {
			this.currentSong = MusicPlayer.play(
					MapState.getState().musicId, MapState.getState().trackName,
					this.currentSong, this);
			if (this.tempPrefs != null) {
				SharedPreferences.Editor editor = this.tempPrefs.edit();
				editor.putString("lttp_current_song", this.currentSong);
				editor.apply();
			}
		}
	}

	@Override
	public final void onLabelsToggled(boolean enabled) {
		// Each toggle saves its preference before updating, since the update methods read it back
		// from optionsPrefs.
		if (this.optionsPrefs != null) {
			PreferenceWriter.putBoolean(this.optionsPrefs, "lttp_map_labels_on", enabled);
		}
		updateDungeonLabels();
	}

	@Override
	public final void onUnderlayToggled(boolean enabled) {
		if (this.optionsPrefs != null) {
			PreferenceWriter.putBoolean(this.optionsPrefs, "lttp_map_underlay_on", enabled);
		}
		// With a map loaded the underlay is loaded again or cleared per the new setting;
		// updateMapUnderlay then sets its visibility.
		if (MapState.getState().currentMapName() != null) {
			loadUnderlayImage();
		} else {
			this.mapUnderlayView.setImageDrawable(null);
		}
		updateMapUnderlay();
	}

	@Override
	public final void onMiniMapToggled(boolean enabled) {
		if (this.optionsPrefs != null) {
			PreferenceWriter.putBoolean(this.optionsPrefs, "lttp_mini_map_on", enabled);
		}
		updateMiniMap();
	}
	
	@Override
	public final void onActivityResult(int request, int result, Intent data) {
		// RESULT_FIRST_USER from a started activity is passed on and this activity finishes as
		// well; other results only reach the super call.
		if (result == RESULT_FIRST_USER) {
			setResult(RESULT_FIRST_USER);
			finish();
		}
		super.onActivityResult(request, result, data);
	}
}
