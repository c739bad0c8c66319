/*
 * Closeable byte source that reads into a caller's buffer, can rewind, and reports its size and
 * current position.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface RandomAccessSource extends Closeable {
    int read(byte[] dst, int offset, int length) throws IOException;

    void rewind();

    boolean isEndOfStream() throws IOException;

    long getSize();

    long getPosition();
}
