/*
 * Finds the text range just after or just before an offset, in one of three ways chosen by mode.
 * Modes 0 and 1 walk the boundaries of the BreakIterator in breaker, and mode 1 also requires the
 * range to start and end on a run of letters or digits. Every other mode returns whole lines from
 * the LayoutResult in breaker, and builds each range from two offsetForDirection calls. setSource
 * stores the text and, in modes 0 and 1, hands it to the iterator. A range method returns
 * range(start, end), or null when no range exists.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;

public final class TextBoundaryFinder extends AbstractTextBoundaryFinder {
    /**
     * 0 and 1 choose the BreakIterator walks; any other value chooses line ranges.
     */
    public final byte mode;
    // A BreakIterator in modes 0 and 1, the text layout result in every other mode
    public Object breaker;

    public static TextBoundaryFinder characterInstance;
    public static TextBoundaryFinder wordInstance;
    public static TextBoundaryFinder lineInstance;
    public static final ResolvedDirection rtlDirection = ResolvedDirection.Rtl;
    public static final ResolvedDirection ltrDirection = ResolvedDirection.Ltr;

    public TextBoundaryFinder(byte type) {
        this.mode = type;
    }

    /**
     * Returns the line's last offset when its paragraph direction equals direction, and its first
     * offset otherwise. For a left-to-right line, Rtl gives the start and Ltr gives the last
     * offset, so callers get the whole line from offset(Rtl) to offset(Ltr) + 1.
     */
    public int offsetForDirection(int lineIndex, ResolvedDirection direction) {
        Object obj = this.breaker;
        if (obj == null) {
            Checks.throwUninitialized("layoutResult");
            // If Checks.throwUninitialized returns, throw null still raises a
            // NullPointerException, so an unset breaker never reaches a cast; every breaker read
            // below uses the same guard.
            throw null;
        }
        int lineStart = ((LayoutResult) obj).getLineStart(lineIndex);

        Object obj2 = this.breaker;
        if (obj2 == null) {
            Checks.throwUninitialized("layoutResult");
            throw null;
        }
        ResolvedDirection lineDirection = ((LayoutResult) obj2).getParagraphDirection(lineStart);

        if (direction == lineDirection) {
            Object obj3 = this.breaker;
            if (obj3 == null) {
                Checks.throwUninitialized("layoutResult");
                throw null;
            }
            MultiParagraphLayout layout = ((LayoutResult) obj3).multiParagraph;
            layout.requireLineIndexInRange(lineIndex);
            ArrayList runs = (ArrayList) layout.paragraphInfoList;
            int runIndex = TextLayoutUtils.findParagraphByLineIndex(lineIndex, runs);
            ParagraphEntry run = (ParagraphEntry) runs.get(runIndex);
            PlatformParagraph shaper = run.paragraph;
            int lineInRun = lineIndex - run.startLineIndex;
            return shaper.layout.getLineEnd(lineInRun) + run.startIndex - 1;
        } else {
            Object obj4 = this.breaker;
            if (obj4 == null) {
                Checks.throwUninitialized("layoutResult");
                throw null;
            }
            return ((LayoutResult) obj4).getLineStart(lineIndex);
        }
    }

    /**
     * Returns true only for an in-range index whose code point is a letter or digit. The false
     * result for -1 and for the text length lets the word checks probe neighbours without their
     * own bounds tests.
     */
    public boolean isWordChar(int index) {
        if (index >= 0 && index < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(index));
        }
        return false;
    }

    @Override
    public final int[] followingRange(int offset) {
        switch (this.mode) {
            case 0: {
                int length = getText().length();
                if (length <= 0 || offset >= length) return null;
                if (offset < 0) offset = 0;
                int current = offset;
                while (true) {
                    BreakIterator bi = (BreakIterator) this.breaker;
                    if (bi == null) { Checks.throwUninitialized("impl"); throw null; }
                    // Off a boundary, the loop moves to the next boundary; on one, it returns the
                    // range up to the following boundary. For example, with boundaries 0, 2 and 5
                    // and offset 1, current moves to 2 and the result is 2 to 5.
                    if (bi.isBoundary(current)) {
                        BreakIterator bi2 = (BreakIterator) this.breaker;
                        if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                        int next = bi2.following(current);
                        if (next == -1) return null;
                        return range(current, next);
                    } else {
                        BreakIterator bi2 = (BreakIterator) this.breaker;
                        if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                        current = bi2.following(current);
                    }
                    // following returns -1 (BreakIterator.DONE) when no boundary remains.
                    if (current == -1) break;
                }
                return null;
            }
            case 1: {
                if (getText().length() <= 0 || offset >= getText().length()) return null;
                if (offset < 0) offset = 0;
                int current = offset;
                // True when the character at current is a letter or digit.
                boolean startsWordChar = isWordChar(current) || (isWordChar(current) && (current == 0 || !isWordChar(current - 1)));
                if (!startsWordChar) {
                    while (true) {
                        BreakIterator bi = (BreakIterator) this.breaker;
                        if (bi == null) { Checks.throwUninitialized("impl"); throw null; }
                        // Steps from boundary to boundary until one lands on a letter or digit or
                        // the iterator runs out.
                        current = bi.following(current);
                        if (current == -1) break;
                        boolean nextWordStart = isWordChar(current) || (isWordChar(current) && (current == 0 || !isWordChar(current - 1)));
                        if (nextWordStart) {
                            startsWordChar = true;
                            break;
                        }
                    }
                }
                if (!startsWordChar) return null;
                BreakIterator bi2 = (BreakIterator) this.breaker;
                if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                int next = bi2.following(current);
                if (next == -1) return null;
                // The range is kept only if the next boundary closes a letter-or-digit run. For
                // example, in 'hello world' with boundaries 0, 5, 6 and 11, offset 5 moves to 6,
                // following(6) is 11, and 11 is a word end, so the result is 6 to 11.
                if (isWordEnd(next)) {
                    return range(current, next);
                }
                return null;
            }
            default: {
                if (getText().length() <= 0 || offset >= getText().length()) return null;
                int start;
                LayoutResult layoutResult = (LayoutResult) this.breaker;
                ResolvedDirection dir = rtlDirection;
                if (offset < 0) {
                    if (layoutResult == null) { Checks.throwUninitialized("layoutResult"); throw null; }
                    start = layoutResult.getLineForOffset(0);
                } else {
                    if (layoutResult == null) { Checks.throwUninitialized("layoutResult"); throw null; }
                    int lineIndex = layoutResult.getLineForOffset(offset);
                    int offsetForDirection = offsetForDirection(lineIndex, dir);
                    // When offset is where this line's range begins, the range is this line;
                    // otherwise it is the next line.
                    if (offsetForDirection == offset) {
                        start = lineIndex;
                    } else {
                        start = lineIndex + 1;
                    }
                }
                LayoutResult layoutResult3 = (LayoutResult) this.breaker;
                if (layoutResult3 == null) { Checks.throwUninitialized("layoutResult"); throw null; }
                if (start >= layoutResult3.multiParagraph.lineCount) {
                    return null;
                }
                int from = offsetForDirection(start, dir);
                int to = offsetForDirection(start, ltrDirection) + 1;
                return range(from, to);
            }
        }
    }

    @Override
    public final int[] precedingRange(int offset) {
        switch (this.mode) {
            case 0: {
                int length = getText().length();
                if (length <= 0 || offset <= 0) return null;
                if (offset > length) offset = length;
                int current = offset;
                while (true) {
                    BreakIterator bi = (BreakIterator) this.breaker;
                    if (bi == null) { Checks.throwUninitialized("impl"); throw null; }
                    // For example, with boundaries 0, 2 and 5 and offset 4, current moves back to
                    // 2 and the result is 0 to 2.
                    if (bi.isBoundary(current)) {
                        BreakIterator bi2 = (BreakIterator) this.breaker;
                        if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                        int prev = bi2.preceding(current);
                        if (prev == -1) return null;
                        return range(prev, current);
                    } else {
                        BreakIterator bi2 = (BreakIterator) this.breaker;
                        if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                        current = bi2.preceding(current);
                    }
                    if (current == -1) break;
                }
                return null;
            }
            case 1: {
                int length = getText().length();
                if (length <= 0 || offset <= 0) return null;
                if (offset > length) offset = length;
                int current = offset;
                // True when current follows a letter or digit.
                boolean isWordEnd = current <= 0 || isWordChar(current - 1) || isWordEnd(current);
                if (!isWordEnd) {
                    while (true) {
                        BreakIterator bi = (BreakIterator) this.breaker;
                        if (bi == null) { Checks.throwUninitialized("impl"); throw null; }
                        current = bi.preceding(current);
                        if (current == -1) break;
                        boolean prevWordEnd = current <= 0 || isWordChar(current - 1) || isWordEnd(current);
                        if (prevWordEnd) {
                            isWordEnd = true;
                            break;
                        }
                    }
                }
                if (!isWordEnd) return null;
                BreakIterator bi2 = (BreakIterator) this.breaker;
                if (bi2 == null) { Checks.throwUninitialized("impl"); throw null; }
                // The previous boundary must start a letter-or-digit run. For example, in 'hello
                // world', offset 11 gives preceding(11) = 6, which follows a space, so the result
                // is 6 to 11.
                int prev = bi2.preceding(current);
                if (prev == -1) return null;
                if (isWordChar(prev) && (prev == 0 || !isWordChar(prev - 1))) {
                    return range(prev, current);
                }
                return null;
            }
            default: {
                int length = getText().length();
                if (length <= 0 || offset <= 0) return null;
                int end;
                LayoutResult layoutResult = (LayoutResult) this.breaker;
                ResolvedDirection dir = ltrDirection;
                if (offset > length) {
                    if (layoutResult == null) { Checks.throwUninitialized("layoutResult"); throw null; }
                    int lineIndex = layoutResult.getLineForOffset(getText().length());
                    end = lineIndex;
                } else {
                    if (layoutResult == null) { Checks.throwUninitialized("layoutResult"); throw null; }
                    int lineIndex = layoutResult.getLineForOffset(offset);
                    int offsetForDirection = offsetForDirection(lineIndex, dir);
                    // Offset equal to the line's last offset plus one selects this line; otherwise
                    // the line before it is used.
                    if (offsetForDirection + 1 == offset) {
                        end = lineIndex;
                    } else {
                        end = lineIndex - 1;
                    }
                }
                int start = end;
                // An offset inside the first line gives -1, and so null.
                if (start < 0) return null;
                int from = offsetForDirection(start, rtlDirection);
                int to = offsetForDirection(start, dir) + 1;
                return range(from, to);
            }
        }
    }

    /**
     * Every mode stores the text. Modes 0 and 1 also hand it to breaker as a BreakIterator, so
     * breaker must be set first; other modes keep their layout result there.
     */
    public void setSource(String source) {
        switch (this.mode) {
            case 0:
            case 1: {
                text = source;
                BreakIterator bi = (BreakIterator) this.breaker;
                if (bi == null) { Checks.throwUninitialized("impl"); throw null; }
                // BreakIterator.setText also resets the iterator to its first boundary.
                bi.setText(source);
                return;
            }
            default:
                text = source;
                return;
        }
    }

    /**
     * Offset closes a letter-or-digit run when the character before it is one and offset is at the
     * text end or before a non-word character. For example, in 'hi!', offset 2 is a word end and
     * offset 1 is not.
     */
    public boolean isWordEnd(int offset) {
        return offset > 0 && isWordChar(offset - 1) && (offset == getText().length() || !isWordChar(offset));
    }
}
