/*
 * Holds a single byte mode that the constructor always sets to 0.
 */
package unnamed;

public final class ModeHolder {

    public final byte mode;

    public ModeHolder() {
        this.mode = 0;
    }

    private void consume(ModeOwner owner, Object token, ModeConsumer consumer) {
    }
}
