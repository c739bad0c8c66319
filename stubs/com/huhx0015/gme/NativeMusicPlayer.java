/*
 * Stand-in for the Game Music Emu binding (a native library that renders SPC and other chiptune
 * files). It reads and checks an SPC file and keeps the player state, but makes no sound.
 */
package com.huhx0015.gme;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class NativeMusicPlayer {

    private static final String SPC_MAGIC = "SNES-SPC700 Sound File Data v0.30";

    /**
     * 0 = nothing loaded (also after close), 1 = loaded and not started, 2 = playing,
     * 5 = paused and ready to be resumed by play(). Written only under this player's monitor.
     */
    public int state;

    private int trackCount;

    /**
     * The stand-in needs no native library, so it is always available.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * Reads the header of an SPC file and closes the stream. An SPC file holds one song, so a
     * loaded player has one track. A stream shorter than the 0x100-byte header, or one without
     * the SPC magic and the bytes 26, 26 at 0x21, throws IOException.
     */
    public synchronized void load(InputStream in) throws IOException {
        byte[] header = new byte[0x100];
        try {
            new DataInputStream(in).readFully(header);
        } finally {
            in.close();
        }
        if (!new String(header, 0, SPC_MAGIC.length(), StandardCharsets.US_ASCII).equals(SPC_MAGIC)
                || header[0x21] != 26 || header[0x22] != 26) {
            throw new IOException("Not an SPC file");
        }
        trackCount = 1;
        state = 1;
    }

    public synchronized int getTrackCount() {
        return trackCount;
    }

    /**
     * True once a file is loaded. The flag is not read by the stand-in.
     */
    public synchronized boolean isPrepared(boolean wait) {
        return trackCount > 0;
    }

    public synchronized void play() {
        if (trackCount > 0) {
            state = 2;
        }
    }

    public synchronized void pause() {
        if (state == 2) {
            state = 5;
        }
    }

    /**
     * Drops the loaded file; safe on a player that never loaded one.
     */
    public synchronized void close() {
        trackCount = 0;
        state = 0;
    }
}
