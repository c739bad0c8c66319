/*
 * A process-wide settings object that the world view creates once in onCreate; nothing reads it.
 */
package unnamed;

public final class LttpSettings {
    public static LttpSettings instance;

    public LttpSettings(byte kind) {
    }
}
