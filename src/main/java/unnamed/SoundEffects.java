/*
 * The one sound-effect pool of the app, over a SoundPool. The effects are raw resources; each is
 * loaded once and then played from the pool. A request for an effect not loaded yet loads it and
 * plays it as soon as the pool reports it ready. Nothing plays while enabled is false.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.HashSet;

public final class SoundEffects {

    public static SoundEffects instance;

    /** The sound-effects switch. */
    public boolean enabled = true;

    /** Raw resource id to SoundPool sample id; null until initialize() builds the pool. */
    public HashMap<Integer, Integer> loadedSounds;

    SoundPool pool;

    /** Samples the pool has finished loading. */
    private final HashSet<Integer> readySamples = new HashSet<>();

    /** Samples requested before they were ready; each plays once its loading ends. */
    private final HashSet<Integer> waitingSamples = new HashSet<>();

    public static void ensureInstance() {
        if (instance == null) {
            instance = new SoundEffects();
        }
    }

    public static SoundRequest newRequest() {
        return new SoundRequest();
    }

    /**
     * Releases the pool; the next ensureInstance builds a new one.
     */
    public static void releaseAll() {
        if (instance != null && instance.pool != null) {
            instance.pool.release();
        }
        instance = null;
    }

    public void initialize() {
        pool = new SoundPool.Builder()
                .setMaxStreams(8)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        pool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            if (status != 0) {
                return;
            }
            readySamples.add(sampleId);
            if (waitingSamples.remove(sampleId) && enabled) {
                soundPool.play(sampleId, 1f, 1f, 1, 0, 1f);
            }
        });
        loadedSounds = new HashMap<>();
    }

    /**
     * Runs a loading task. SoundPool decodes on its own threads, so the task runs at once.
     */
    public void load(Runnable task) {
        task.run();
    }

    /**
     * Pauses the effects that are playing (the world view does this when it goes to the
     * background).
     */
    public void pauseAll() {
        pool.autoPause();
    }

    /**
     * Loads the effect unless it is loaded already; returns its sample id.
     */
    int loadSound(Context context, int soundRes) {
        Integer sampleId = loadedSounds.get(soundRes);
        if (sampleId == null) {
            sampleId = pool.load(context, soundRes, 1);
            loadedSounds.put(soundRes, sampleId);
        }
        return sampleId;
    }

    void play(Context context, int soundRes) {
        if (!enabled) {
            return;
        }
        if (loadedSounds == null) {
            initialize();
        }
        int sampleId = loadSound(context, soundRes);
        if (readySamples.contains(sampleId)) {
            pool.play(sampleId, 1f, 1f, 1, 0, 1f);
        } else {
            waitingSamples.add(sampleId);
        }
    }
}
