/*
 * Callable returning source.c wrapped in rl3 for kind 0, and source.d for any other kind. The
 * value is read at call time rather than at construction.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SelectedValueCallable implements Callable {
    public final byte kind;
    public final te3 source;

    public SelectedValueCallable(te3 source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        te3 source = this.source;
        switch (kind) {
            case 0:
                return new rl3(source.c);
            default:
                return new rl3(source.d);
        }
    }
}
