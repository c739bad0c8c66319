/*
 * Finds the line segment after or before an offset in the iterator's text, for moving by line. A
 * returned segment never contains a newline character, and null means there is no line in that
 * direction.
 */
package unnamed;

public final class LineBoundaryFinder extends TextSegmentIterator {
    public static LineBoundaryFinder instance;

    @Override
    public final int[] following(int offset) {
        int length = getText().length();
        if (length > 0 && offset < length) {
            if (offset < 0) {
                offset = 0;
            }
            // Skips the newlines at offset. For example, in "ab\n\ncd", following(2) starts at 4
            // and returns the span 4 to 6.
            while (offset < length && getText().charAt(offset) == '\n' && (getText().charAt(offset) == '\n' || (offset != 0 && getText().charAt(offset - 1) != '\n'))) {
                offset++;
            }
            if (offset < length) {
                int end = offset + 1;
                while (end < length && !isLineEnd(end)) {
                    end++;
                }
                return range(offset, end);
            }
        }
        return null;
    }

    @Override
    public final int[] preceding(int offset) {
        int length = getText().length();
        if (length > 0 && offset > 0) {
            if (offset > length) {
                offset = length;
            }
            while (offset > 0 && getText().charAt(offset - 1) == '\n') {
                if (isLineEnd(offset)) {
                    break;
                }
                offset--;
            }
            if (offset > 0) {
                int start = offset - 1;
                // Walks back until the character before start is a newline or start reaches 0. For
                // example, in "ab\ncd", preceding(5) gives 3 to 5.
                while (start > 0 && (getText().charAt(start) == '\n' || (start != 0 && getText().charAt(start - 1) != '\n'))) {
                    start--;
                }
                return range(start, offset);
            }
        }
        return null;
    }

    public final boolean isLineEnd(int i) {
        // True when position i directly follows a non-newline character and sits at a newline or
        // at the end of the text.
        return i > 0 && getText().charAt(i - 1) != '\n' && (i == getText().length() || getText().charAt(i) == '\n');
    }
}
