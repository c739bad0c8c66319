/*
 * The music dialog's job for the life of its view (kind 1): it follows the view model's state and
 * plays the track that a tap asked for (kind 2, the state listener). The song then becomes the
 * title screen's current song, and the state is set to what really plays: with music off, or when
 * the track can't be loaded, the song before stays marked.
 */
package unnamed;

import com.prirelin.linktothemap.Activities.LTTMTitleScreenActivity;

public final class MusicDialogJob implements Runnable {
    public final MusicDialogFragment fragment;
    /**
     * The coroutine's continuation; the job runs at once, so there is none.
     */
    public final Object continuation;
    public final byte kind;

    public MusicDialogJob(MusicDialogFragment fragment, Object continuation, byte kind) {
        this.fragment = fragment;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void run() {
        MusicViewModel viewModel = fragment.musicViewModel;
        if (kind == 1) {
            viewModel.uiState.addListener(new MusicDialogJob(fragment, null, (byte) 2));
            return;
        }
        LTTMTitleScreenActivity activity = fragment.getTitleActivity();
        if (activity == null) {
            return;
        }
        MusicUiState state = (MusicUiState) viewModel.uiState.getValue();
        // A song name that already plays asks for nothing; this also ends the change made below.
        if (state.songName == null || state.songName.equals(viewModel.resolveSongName(activity.currentSong))) {
            return;
        }
        activity.currentSong = MusicPlayer.play(activity, state.songName, activity.currentSong);
        String playing = viewModel.resolveSongName(activity.currentSong);
        Object value;
        while (!viewModel.uiState.compareAndSet(value = viewModel.uiState.getValue(), MusicUiState.copy((MusicUiState) value, playing, false, 11))) {
        }
    }
}
