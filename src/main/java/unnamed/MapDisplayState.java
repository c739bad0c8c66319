/*
 * Builds the initial state of a map screen from a requested map name, a language index and a world
 * name. The world is narrowed to one of two registry names, the current map falls back to that
 * world, and a spinner list is built from the world followed by its sub-maps sorted in the chosen
 * language. All of this is packed into a MapScreenState held in one mutable state, which is
 * exposed through both state and stateFlow.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapDisplayState extends BaseViewModel {
    public final String worldName;
    public final String currentMapName;
    public final MutableState state;
    public final MutableState stateFlow;

    public MapDisplayState(String currentMapName, int languageIndex, String worldName) {
        boolean isUnknownWorld;

        MapState appConfig = MapState.getState();
        // Index 1 selects Japanese; every other value, including out-of-range ones, selects
        // English.
        boolean isJapanese = languageIndex == 1;

        MapDisplayLanguage mapDisplayLanguage = languageIndex == 1 ? MapDisplayLanguage.JAPANESE : MapDisplayLanguage.ENGLISH;

        LTTMMap worldMap = LttpMapRegistry.findMap(worldName);
        String safeWorldName = worldMap != null ? worldMap.getName() : null;
        // Example: a world name that resolves to a map other than Light World or Dark World, or
        // that is not in the registry, becomes "Light World".
        if (Intrinsics.areEqual(safeWorldName, "Light World") || Intrinsics.areEqual(safeWorldName, "Dark World")) {
            isUnknownWorld = false;
        } else {
            isUnknownWorld = true;
        }
        if (isUnknownWorld) {
            safeWorldName = "Light World";
        }
        this.worldName = safeWorldName;

        LTTMMap currentMap = LttpMapRegistry.findMap(currentMapName);
        String safeCurrentMapName = currentMap != null ? currentMap.getName() : null;
        // An unknown current map name falls back to the chosen world, so currentMapName is never
        // null.
        if (safeCurrentMapName == null) {
            safeCurrentMapName = this.worldName;
        }
        this.currentMapName = safeCurrentMapName;

        // Each bare getClass() call acts as a null check and throws NullPointerException if the
        // value is null.
        appConfig.getClass();

        LTTMMap selectedWorld = LttpMapRegistry.findMap(this.worldName);
        // Falls back to the registry name itself when the world has no registry entry.
        String worldDisplayName = selectedWorld == null ? this.worldName : selectedWorld.getDisplayName(mapDisplayLanguage);
        worldDisplayName.getClass();

        this.worldName.getClass();
        mapDisplayLanguage.getClass();

        LTTMMap worldForMenu = LttpMapRegistry.findMap(this.worldName);
        List mapItems;
        // Without a registry entry for the world, the spinner gets no items at all.
        if (worldForMenu == null) {
            mapItems = CollectionsKt.emptyList();
        } else {
            ArrayList unsortedSubMaps = new ArrayList();
            // A sub-map is any map whose parent map equals the world's registry name; order in
            // MAPS does not matter because the list is sorted next.
            for (Object element : LttpMapRegistry.MAPS) {
                if (Intrinsics.areEqual(((LTTMMap) element).getParentMap(), worldForMenu.getName())) {
                    unsortedSubMaps.add(element);
                }
            }

            Iterable sortedSubMaps = CollectionsKt.sortedWith(unsortedSubMaps, new MapNameComparator(mapDisplayLanguage, (byte) 0));

            // Presized to the sorted list's size, or to 10 if collectionSizeOrDefault cannot tell
            // it.
            ArrayList childItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedSubMaps, 10));
            for (LTTMMap subMap : (Iterable<LTTMMap>) sortedSubMaps) {
                // Child rows carry false as their last flag; only the world header row at the top
                // gets true.
                childItems.add(new MapSpinnerItem(subMap.getName(), subMap.getDisplayName(mapDisplayLanguage), false));
            }

            mapItems = CollectionsKt.plus(
                    CollectionsKt.listOf(new MapSpinnerItem(worldForMenu.getName(), worldForMenu.getDisplayName(mapDisplayLanguage), true)),
                    childItems
            );
        }

        // stateFlow is the same object as state, not a copy.
        this.state = StateFlows.mutableOf(new MapScreenState(isJapanese, this.worldName, worldDisplayName, mapItems, this.currentMapName));
        this.stateFlow = this.state;
    }
}
