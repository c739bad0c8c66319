/*
 * View model that builds the map picker's starting state once, in its constructor, and exposes it
 * as an observable state. It works out the world, the current map and the language. It then lists
 * the world first, followed by its child maps sorted with MapNameComparator for that language.
 * mutableState and uiState are the same object, and scope is wrapped read-only as repository.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.MapDisplayLanguage;

import java.util.ArrayList;
import java.util.List;

public final class MapPickerViewModel extends BaseViewModel {
   public final EventFlow scope;
   public final ReadOnlyEventFlow repository;
   public final String worldName;
   public final String mapName;
   public final ObservableState mutableState;
   public final ObservableState uiState;

   public MapPickerViewModel(String currentMapName, int languageId, String worldMapName) {
      // The instance this returns is not used.
      MapState.getInstance();

      // Only id 1 selects Japanese, and 0, 2 or any other value gives English.
      MapDisplayLanguage language = languageId == 1 ? MapDisplayLanguage.JAPANESE : MapDisplayLanguage.ENGLISH;
      boolean isJapanese = languageId == 1;
      this.scope = CommonHelpers.newEventFlow(1, 5);
      this.repository = new ReadOnlyEventFlow(this.scope);
      LTTMMap worldMap = LttpMaps.findMap(worldMapName);
      String name;
      if (worldMap != null) {
         name = worldMap.getName();
      } else {
         name = null;
      }

      // Only the two overworlds are valid; anything else falls back to the Light World
      if (!ValueUtils.areEqual(name, "Light World") && !ValueUtils.areEqual(name, "Dark World")) {
         name = "Light World";
      }

      // For example, "Dark World" is kept as it is, while an unknown name gives "Light World".
      this.worldName = name;
      LTTMMap currentMap = LttpMaps.findMap(currentMapName);
      String currentName = null;
      if (currentMap != null) {
         currentName = currentMap.getName();
      }

      // An unknown current map falls back to the world. So if currentMapName is not found and the
      // world is "Dark World", mapName becomes "Dark World".
      if (currentName == null) {
         currentName = this.worldName;
      }

      this.mapName = currentName;
      LTTMMap displayMap = LttpMaps.findMap(this.worldName);
      String worldDisplayName;
      // worldName is always one of the two overworld names, but the lookup can still return null,
      // and then the raw name is used as the display name.
      if (displayMap == null) {
         worldDisplayName = this.worldName;
      } else {
         worldDisplayName = displayMap.getDisplayName(language);
      }

      LTTMMap parentMap = LttpMaps.findMap(this.worldName);
      List items;
      // If the world is not found, the list is empty and does not even hold the world entry.
      if (parentMap == null) {
         items = EmptyListValue.INSTANCE;
      } else {
         Iterable maps = LttpMaps.maps;
         ArrayList children = new ArrayList();

         for (Object entry : maps) {
            // The loop goes through every map in LttpMaps.maps and keeps those whose parent map
            // name equals the world's name.
            if (ValueUtils.areEqual(((LTTMMap)entry).getParentMap(), parentMap.getName())) {
               children.add(entry);
            }
         }

         Iterable sorted = CollectionOps.sortedWith(children, new MapNameComparator(language, (byte) 0));
         ArrayList childItems = new ArrayList(IterableOps.collectionSizeOrDefault(sorted, 10));

         for (Object entry : sorted) {
            LTTMMap child = (LTTMMap)entry;
            String childName = child.getName();
            String childDisplayName = child.getDisplayName(language);
            childItems.add(new MapPickerItem(childName, childDisplayName, false));
         }

         // The world itself comes first, followed by its sorted child maps
         String parentName = parentMap.getName();
         String parentDisplayName = parentMap.getDisplayName(language);
         // Only the world's item gets true as its third argument, and every child item gets false.
         items = CollectionOps.plus(ListUtils.listOf(new MapPickerItem(parentName, parentDisplayName, true)), childItems);
      }

      ObservableState state = StateFlows.newStateFlow(new MapPickerUiState(isJapanese, this.worldName, worldDisplayName, items, this.mapName));
      this.mutableState = state;
      // Both fields refer to the same state object, so changes made through mutableState show up
      // in uiState.
      this.uiState = state;
   }
}
