/*
 * What the music dialog shows: the tracks, in Japanese or English, and which one plays. songName
 * is the id of the playing track (null when none of the list plays); a tap on a track puts its id
 * here until the track has been started (see MusicDialogJob).
 */
package unnamed;

import java.util.List;

public final class MusicUiState {
    public final boolean isJapanese;
    public final List tracks;
    public final String songName;
    /**
     * The music switch of the options; while it is off, no track can be started.
     */
    public final boolean musicOn;

    public MusicUiState(boolean isJapanese, List tracks, String songName, boolean musicOn) {
        this.isJapanese = isJapanese;
        this.tracks = tracks;
        this.songName = songName;
        this.musicOn = musicOn;
    }

    /**
     * Copies the state with a new song name and music switch. The bits of mask keep the original's
     * value instead of the given one: 4 the song name, 8 the music switch (so mask 11 changes only
     * the song name); the language and the tracks are always kept.
     */
    public static MusicUiState copy(MusicUiState state, String songName, boolean musicOn, int mask) {
        return new MusicUiState(state.isJapanese, state.tracks,
                (mask & 4) != 0 ? state.songName : songName,
                (mask & 8) != 0 ? state.musicOn : musicOn);
    }
}
