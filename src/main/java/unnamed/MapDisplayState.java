package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

import java.util.ArrayList;
import java.util.List;

public final class MapDisplayState extends BaseViewModel {
    public final EventChannel channel;
    public final ChannelEventFlow inbox;
    public final String worldName;
    public final String currentMapName;
    public final MutableState state;
    public final MutableState stateFlow;

    public MapDisplayState(String currentMapName, int languageIndex, String worldName) {
        boolean isUnknownWorld;

        AppConfig appConfig = AppConfig.getInstance();
        boolean isJapanese = languageIndex == 1;

        MapDisplayLanguage mapDisplayLanguage = languageIndex == 1 ? MapDisplayLanguage.JAPANESE : MapDisplayLanguage.ENGLISH;

        this.channel = ChannelFactory.create(1, 5);
        this.inbox = new ChannelEventFlow(this.channel);

        LTTMMap worldMap = LttpMapRegistry.findMap(worldName);
        String safeWorldName = worldMap != null ? worldMap.getName() : null;
        if (Equality.areEqual(safeWorldName, "Light World") || Equality.areEqual(safeWorldName, "Dark World")) {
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
        if (safeCurrentMapName == null) {
            safeCurrentMapName = this.worldName;
        }
        this.currentMapName = safeCurrentMapName;

        appConfig.getClass();

        LTTMMap selectedWorld = LttpMapRegistry.findMap(this.worldName);
        String worldDisplayName = selectedWorld == null ? this.worldName : selectedWorld.getDisplayName(mapDisplayLanguage);
        worldDisplayName.getClass();

        this.worldName.getClass();
        mapDisplayLanguage.getClass();

        LTTMMap worldForMenu = LttpMapRegistry.findMap(this.worldName);
        List mapItems;
        if (worldForMenu == null) {
            mapItems = EmptyItemList.INSTANCE;
        } else {
            Iterable subMaps = LttpMapRegistry.maps;
            ArrayList unsortedSubMaps = new ArrayList();
            for (Object element : subMaps) {
                if (Equality.areEqual(((LTTMMap) element).getParentMap(), worldForMenu.getName())) {
                    unsortedSubMaps.add(element);
                }
            }

            Iterable sortedSubMaps = CollectionUtils.sortedWith(unsortedSubMaps, new MapNameComparator(mapDisplayLanguage, (byte) 0));

            ArrayList childItems = new ArrayList(AppUiHelpers.sizeOrDefault(sortedSubMaps, 10));
            for (LTTMMap subMap : (Iterable<LTTMMap>) sortedSubMaps) {
                childItems.add(new MapSpinnerItem(subMap.getName(), subMap.getDisplayName(mapDisplayLanguage), false));
            }

            String worldName2 = worldForMenu.getName();
            String worldDisplayName2 = worldForMenu.getDisplayName(mapDisplayLanguage);
            mapItems = CollectionUtils.concat(
                    AppUiHelpers.singletonListOf(new MapSpinnerItem(worldName2, worldDisplayName2, true)),
                    childItems
            );
        }

        this.state = StateFlows.mutableOf(new MapScreenState(isJapanese, this.worldName, worldDisplayName, mapItems, this.currentMapName));
        this.stateFlow = this.state;
    }
}
