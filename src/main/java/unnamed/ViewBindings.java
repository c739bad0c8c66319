/*
 * The views of the layout lttm_world_view, looked up once by the world view's onCreate. The root
 * view is held twice, as rootView and as rootContainer (the root's own id world_view_layout).
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.prirelin.linktothemap.UI.LTTMDungeonLabelOverlay;

/**
 * Every field is final and is set once from the constructor parameter of the same name, so an
 * instance never changes, and replacing any view means building a new ViewBindings.
 */
public final class ViewBindings {
    public final FrameLayout rootView;
    /**
     * This is the only field typed with the app's own view class; the others are platform widgets.
     */
    public final LTTMDungeonLabelOverlay dungeonLabelOverlay;
    public final FrameLayout floorMiniMapContainer;
    public final ImageView floorMiniMapView;
    public final FrameLayout inventoryPanelHost;
    public final FrameLayout loadingNoticeLayout;
    /**
     * Declared as a plain View, so widget-specific calls need a cast.
     */
    public final View magicMirrorFlashOverlay;
    public final ImageButton magicMirrorIcon;
    public final FrameLayout magicMirrorIconContainer;
    /**
     * Fourteen separate floor buttons, 1F to 7F here and B1 to B7 below, rather than an array, so
     * code that picks a button by floor has to name the field.
     */
    public final Button map1fButton;
    public final Button map2fButton;
    public final Button map3fButton;
    public final Button map4fButton;
    public final Button map5fButton;
    public final Button map6fButton;
    public final Button map7fButton;
    public final Button mapB1Button;
    public final Button mapB2Button;
    public final Button mapB3Button;
    public final Button mapB4Button;
    public final Button mapB5Button;
    public final Button mapB6Button;
    public final Button mapB7Button;
    /**
     * The map bars use different containers: the left and second-layer bars are LinearLayouts, the
     * top bar is a TableLayout and the bottom bar is a FrameLayout, so each takes different layout
     * parameters.
     */
    public final LinearLayout mapBarLeft;
    public final ImageView loadingBackground;
    public final FrameLayout loadingDisplay;
    public final LinearLayout mapBar2Layer;
    public final FrameLayout mapBarBottom;
    public final TableLayout mapBarTop;
    public final ImageButton mapIcon;
    public final ImageButton mapInventoryIcon;
    public final TextView mapName;
    public final LinearLayout mapNameParentContainer;
    public final ImageView mapLocationUnderlay;
    public final ImageView worldMapOverlay;
    public final ImageView worldMapUnderlay;
    public final ImageView worldMapView;
    /**
     * Comes last in the parameter list while rootView comes first, so a caller supplies the root
     * at both ends.
     */
    public final FrameLayout rootContainer;

    /**
     * All 38 parameters are positional and many share a type, so swapping two Buttons or two
     * FrameLayouts still compiles but binds the wrong view. Their order follows the field
     * declarations; for example, map7fButton is followed by mapB1Button, and mapBarLeft by
     * loadingBackground.
     */
    public ViewBindings(FrameLayout rootView, LTTMDungeonLabelOverlay dungeonLabelOverlay,
            FrameLayout floorMiniMapContainer, ImageView floorMiniMapView, FrameLayout inventoryPanelHost,
            FrameLayout loadingNoticeLayout, View magicMirrorFlashOverlay, ImageButton magicMirrorIcon,
            FrameLayout magicMirrorIconContainer, Button map1fButton, Button map2fButton, Button map3fButton,
            Button map4fButton, Button map5fButton, Button map6fButton, Button map7fButton,
            Button mapB1Button, Button mapB2Button, Button mapB3Button, Button mapB4Button,
            Button mapB5Button, Button mapB6Button, Button mapB7Button, LinearLayout mapBarLeft,
            ImageView loadingBackground, FrameLayout loadingDisplay, LinearLayout mapBar2Layer,
            FrameLayout mapBarBottom, TableLayout mapBarTop, ImageButton mapIcon, ImageButton mapInventoryIcon,
            TextView mapName, LinearLayout mapNameParentContainer, ImageView mapLocationUnderlay,
            ImageView worldMapOverlay, ImageView worldMapUnderlay, ImageView worldMapView,
            FrameLayout rootContainer) {
        // No argument is checked, so a null view is stored as is.
        this.rootView = rootView;
        this.dungeonLabelOverlay = dungeonLabelOverlay;
        this.floorMiniMapContainer = floorMiniMapContainer;
        this.floorMiniMapView = floorMiniMapView;
        this.inventoryPanelHost = inventoryPanelHost;
        this.loadingNoticeLayout = loadingNoticeLayout;
        this.magicMirrorFlashOverlay = magicMirrorFlashOverlay;
        this.magicMirrorIcon = magicMirrorIcon;
        this.magicMirrorIconContainer = magicMirrorIconContainer;
        // The floor buttons are assigned in declaration order, 1F to 7F and then B1 to B7.
        this.map1fButton = map1fButton;
        this.map2fButton = map2fButton;
        this.map3fButton = map3fButton;
        this.map4fButton = map4fButton;
        this.map5fButton = map5fButton;
        this.map6fButton = map6fButton;
        this.map7fButton = map7fButton;
        this.mapB1Button = mapB1Button;
        this.mapB2Button = mapB2Button;
        this.mapB3Button = mapB3Button;
        this.mapB4Button = mapB4Button;
        this.mapB5Button = mapB5Button;
        this.mapB6Button = mapB6Button;
        this.mapB7Button = mapB7Button;
        this.mapBarLeft = mapBarLeft;
        this.loadingBackground = loadingBackground;
        this.loadingDisplay = loadingDisplay;
        this.mapBar2Layer = mapBar2Layer;
        this.mapBarBottom = mapBarBottom;
        this.mapBarTop = mapBarTop;
        this.mapIcon = mapIcon;
        this.mapInventoryIcon = mapInventoryIcon;
        this.mapName = mapName;
        this.mapNameParentContainer = mapNameParentContainer;
        this.mapLocationUnderlay = mapLocationUnderlay;
        this.worldMapOverlay = worldMapOverlay;
        this.worldMapUnderlay = worldMapUnderlay;
        this.worldMapView = worldMapView;
        this.rootContainer = rootContainer;
    }
}
