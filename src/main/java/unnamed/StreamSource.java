/*
 * A Closeable whose close() opens a stream with openStream() and closes it; by default that stream
 * is EmptyStreams.EMPTY_INPUT.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamSource implements Closeable {
    public StreamOwner owner;

    public InputStream openStream() {
        return EmptyStreams.EMPTY_INPUT;
    }

    @Override
    public final void close() throws IOException {
        openStream().close();
    }
}
