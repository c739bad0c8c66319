/*
 * The track list of the music dialog: every track of MusicTracks, titled in the chosen language,
 * with the one that plays marked.
 */
package unnamed;

import android.content.SharedPreferences;

public final class MusicViewModel extends BaseViewModel {
    /**
     * Holds the MusicUiState; the dialog's content marks the playing track on each change.
     */
    public final MutableState uiState;

    /**
     * @param language    1 for Japanese titles, else English.
     * @param currentSong the title screen's name of the song that plays.
     * @param preferences the options, for the music switch.
     */
    public MusicViewModel(int language, String currentSong, SharedPreferences preferences) {
        uiState = new MutableState(new MusicUiState(language == 1, MusicTracks.ALL_TRACKS,
                resolveSongName(currentSong), PreferenceUtils.isSoundPackValid(preferences)));
    }

    /**
     * The id of the track that a song name of the player stands for: a track's own id, or another
     * key of the same song such as "lttp_select_screen"; null for any other name.
     */
    public final String resolveSongName(String songName) {
        SongEntry song = SongMap.getSongs().get(songName);
        for (Object item : MusicTracks.ALL_TRACKS) {
            if (item == song) {
                return ((MusicTrack) item).id;
            }
        }
        return null;
    }

    /**
     * Asks for the track to be played: its id becomes the state's song name, which MusicDialogJob
     * then starts.
     */
    public final void selectTrack(MusicTrack track) {
        Object value;
        while (!uiState.compareAndSet(value = uiState.getValue(), MusicUiState.copy((MusicUiState) value, track.id, false, 11))) {
        }
    }
}
