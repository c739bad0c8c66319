/*
 * Sound and music ids of the game. The sound entries are the R.raw ids of the effects; the music
 * entries are the numbers of the songs in MusicTracks (14 for lttp_14_overworld and so on), which
 * MusicPlayer maps to those tracks, so "track_" + id names the song.
 */
package unnamed;

import com.prirelin.linktothemap.R;

public abstract class LttpIds {
    public static int lttp_map = R.raw.lttp_map;
    public static int lttp_menu_select = R.raw.lttp_menu_select;
    public static int lttp_text_done = R.raw.lttp_text_done;

    public static int lttp_overworld = 14;
    public static int lttp_dark_world = 22;
    public static int lttp_hyrule_castle = 24;
    public static int lttp_sanctuary_dungeon = 25;
    public static int lttp_dark_world_dungeon = 30;
    public static int lttp_staff_roll = 40;
}
