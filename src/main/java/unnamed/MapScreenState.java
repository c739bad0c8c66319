/*
 * What the map picker shows: the world (canonical and display name), its entries (MapSpinnerItem,
 * the world first) and the current map, with the language flag.
 */
package unnamed;

import java.util.List;

public final class MapScreenState {
    public final boolean isJapanese;
    public final String worldName;
    public final String worldDisplayName;
    public final List items;
    public final String currentMapName;

    public MapScreenState(boolean isJapanese, String worldName, String worldDisplayName, List items, String currentMapName) {
        this.isJapanese = isJapanese;
        this.worldName = worldName;
        this.worldDisplayName = worldDisplayName;
        this.items = items;
        this.currentMapName = currentMapName;
    }
}
