/*
 * Holds the app's current map selection as a lazily created singleton, with the loaded map, its
 * level, names, room and scroll positions and size kept in public mutable fields, and the images,
 * song and flags that the world view sets for that map. Its getters derive names from the current
 * map and return null when none is set, and levelIndex gives a sortable rank for map levels.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.LTTMMap;
import com.prirelin.linktothemap.Objects.LTTMSecondaryMap;
import com.prirelin.linktothemap.Objects.MapCategory;
import com.prirelin.linktothemap.Objects.MapLevel;

public final class MapState {
   /**
    * Created on the first getState call and reused after that; getState never replaces an
    * existing instance, and clear drops it.
    */
   public static MapState instance;
   public boolean dirty;
   public int height;
   public LTTMMap currentMap;
   public MapLevel currentLevel;
   public String mapName;
   public int roomX;
   public int roomY;
   public int scrollX;
   public int scrollY;
   public String parentMapName;
   public String worldName;
   public int width;
   public String gameName;
   public int graphicsMode;
   public String trackName;
   public int musicId;
   public int tileRes;
   public int mapImageRes;
   public int bgRes;
   public int underlayRes;
   public int miniMapRes;
   // Set by the world view when it loads a map; the method isWorldMap() derives the same from
   // currentMap.
   public boolean isWorldMap;

   // Orders levels from the lowest basement upwards; unknown levels map to 100.
   public static int levelIndex(MapLevel level) {
      // level must be non-null, since switching on a null enum throws NullPointerException. B1
      // ranks 6 and F1 ranks 7, so ascending order runs from basements to upper floors and unknown
      // levels sort last.
      switch (level) {
         case B7:
            return 0;
         case B6:
            return 1;
         case B5:
            return 2;
         case B4:
            return 3;
         case B3:
            return 4;
         case B2:
            return 5;
         case B1:
            return 6;
         case F1:
            return 7;
         case F2:
            return 8;
         case F3:
            return 9;
         case F4:
            return 10;
         case F5:
            return 11;
         case F6:
            return 12;
         case F7:
            return 13;
         default:
            return 100;
      }
   }

   public static MapState getState() {
      MapState state = instance;
      if (state == null) {
         state = new MapState();
         instance = state;
      }

      return state;
   }

   // Drops the singleton, so the next getState starts from a fresh state.
   public static void clear() {
      instance = null;
   }

   public final String currentMapName() {
      LTTMMap map = this.currentMap;
      String name;
      if (map == null) {
         name = null;
      } else {
         name = map.getName();
      }

      return name;
   }

   public final String currentWorldName() {
      LTTMMap map = this.currentMap;
      String name;
      if (map == null) {
         name = null;
      } else if (map.getCategory() == MapCategory.WORLD) {
         name = this.currentMap.getName();
      } else {
         name = this.currentMap.getParentMap();
      }

      return name;
   }

   public final boolean hasLevel(MapLevel level) {
      boolean result;
      // Only secondary maps carry a level list, so world maps and a null map report no levels.
      if (this.currentMap instanceof LTTMSecondaryMap && level != null) {
         result = ((LTTMSecondaryMap)this.currentMap).getLevelList().containsKey(level);
      } else {
         result = false;
      }

      return result;
   }

   public final boolean isWorldMap() {
      boolean result = false;
      if (this.currentMap != null) {
         if (this.currentMap.getCategory() == MapCategory.WORLD) {
            result = true;
         }
      }

      return result;
   }
}
