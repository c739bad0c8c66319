/*
 * Collects loosely related static helpers used elsewhere in the program: future unwrapping and
 * retrieval, HTTP response cache tagging, image request keys and disk cache sizing,
 * percent-decoding with URI and path splitting, packed-float pointer geometry and hit testing,
 * StaticLayout construction, stream reading, coroutine exception dispatch and UI composition
 * hooks. Most methods keep no state; the one shared mutable value is sharedBuilder, which
 * buildRequestKey fills and resets. parseUri and fileUri build PathUri values that splitPath and
 * toPath then read. Geometry helpers work on longs holding two 32-bit halves, the high half for
 * the horizontal component and the low half for the vertical. The instance members form a small
 * abstract base whose buildClient overloads throw unless a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.StatFs;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class CommonUtils {
    /**
     * Does nothing here, so subclasses may override it; setHandled, by contrast, must be supplied
     * by every concrete subclass.
     */
    public void setRequired(boolean required) {}

    public abstract void setHandled(boolean handled);

    /**
     * Returns {@code delegate} if it is already done, otherwise a future registered as its listener.
     */
    public static ObservableFuture wrapFuture(ObservableFuture delegate) {
        // A finished delegate is returned as is, so callers get no extra wrapper when the result
        // is already there.
        if (delegate.isDone()) {
            return delegate;
        }
        DelegatingFuture result = new DelegatingFuture();
        // The delegate is assigned before registration so it is already in place if the listener
        // is invoked during addListener itself.
        result.delegate = delegate;
        delegate.addListener(result, ImmediateExecutor.INSTANCE);
        return result;
    }


    /**
     * Returns true for a first token of "CACHE", or for "CONDITIONAL_CACHE" followed by exactly
     * 304; null, a lone other token or any other pair gives false.
     */
    public static boolean isCachedResponse(String rawResponse) {
        if (rawResponse == null) {
            return false;
        }

        // With a limit of 2, everything after the first space stays in one piece, so
        // "CONDITIONAL_CACHE 304 x" yields "304 x", which fails to parse and returns false.
        String[] strSplit = rawResponse.split(" ", 2);

        if ("CACHE".equals(strSplit[0])) {
            return true;
        } else if (strSplit.length == 1) {
            return false;
        } else {
            try {
                return ("CONDITIONAL_CACHE".equals(strSplit[0])) && (Integer.parseInt(strSplit[1]) == 304);
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }


    public static final TaggedHandler dispatcherPool = new TaggedHandler((byte) 26);

    public static final DefaultShape defaultShape = new DefaultShape((byte) 2);

    /**
     * Reused by buildRequestKey on every call; its contents are cleared with setLength(0) only
     * after a key has been produced.
     */
    public static final StringBuilder sharedBuilder = new StringBuilder();

    public CommonUtils() {}

    public CommonUtils(int variant) {}

    /**
     * Decodes %XX escapes into bytes in scratch and builds a string with
     * TextCharsets.defaultCharset; other characters are narrowed to a byte each. Example: "a%20b"
     * (length 5, limit 3) writes 'a', then 0x20 and jumps to index 4; the tail loop adds 'b',
     * giving "a b".
     */
    public static final String percentDecode(String string, byte[] scratch) {
        int length = string.length();
        int decoded = 0;
        int i = 0;
        // An escape needs two characters after '%', so the first loop stops two short of the end;
        // anything left over is copied by the tail loop. Strings shorter than 3 never enter the
        // loop.
        int limit = Math.max(0, length - 2);

        while (i < limit) {
            char ch = string.charAt(i);
            if (ch == '%') {
                try {
                    String asciiHex = string.substring(i + 1, i + 3);

                    // Confirms 16 is a valid radix before the hex parse below.
                    SharedUtils.checkRadix(16);

                    int code = Integer.parseInt(asciiHex, 16);
                    scratch[decoded++] = (byte) code;
                    i += 3;
                    continue;
                } catch (NumberFormatException nfe) {
                }
            }
            // Plain characters and a '%' whose next two characters are not valid hex (such as
            // "%zz") are both copied as a single byte.
            scratch[decoded++] = (byte) ch;
            i++;
        }

        // Equal counts mean no escape was decoded, so the input is returned unchanged without
        // building a new string.
        if (i == decoded) {
            return string;
        }

        // Since there's some in-place encoding happening, we might not have "consumed" all the given
        // string in which case the remaining bytes must be copied as well
        while (i < length) {
            scratch[decoded++] = (byte) string.charAt(i);
            i++;
        }

        // Each decoded escape shrinks the output by two, so decoded is at most length minus 2;
        // this is the bound parseUri uses when it sizes scratch.
        IndexChecks.checkRange(0, decoded, scratch.length);

        return new String(scratch, 0, decoded, TextCharsets.defaultCharset);
    }

    /**
     * Projects the current packed position onto one axis: mode 1 takes the float from the high
     * half, mode 2 from the low half. Axis.Horizontal puts it in the high half and any other axis
     * in the low half, with the other half zero. Example: mode 2, vertical, low half 3.0f gives a
     * long holding 3.0f's bits in its low half only.
     */
    public static final long getSizeAlongAxis(PointerSample sample, Axis direction, AxisSelection sizeTransform) {
        long size = sample.current;
        if (direction != null) {
            int mode = sizeTransform.mode;
            if (mode == 1) {
                float f = Float.intBitsToFloat((int) (size >> 32));
                if (direction == Axis.Horizontal) {
                    return (long) Float.floatToRawIntBits(f) << 32;
                } else {
                    // Shifting left then unsigned right by 32 leaves the float bits in the low
                    // half with the high half cleared.
                    return (long) Float.floatToRawIntBits(f) << 32 >>> 32;
                }
            } else if (mode == 2) {
                float f = Float.intBitsToFloat((int) (size & 0xffffffffL));
                if (direction == Axis.Horizontal) {
                    return (long) Float.floatToRawIntBits(f) << 32;
                } else {
                    return (long) Float.floatToRawIntBits(f) << 32 >>> 32;
                }
            }
        }
        // A null direction, or any mode other than 1 or 2, returns the full packed value
        // unchanged.
        return sample.current;
    }

    // Recombines the two low bits of every 3-bit slot and keeps the remaining bits.
    public static final int updateChangedFlags(int flags) {
        int lowBits = 0x12492492 & flags;
        int highBits = 0x24924924 & flags;
        return flags & 0xc9249249 | (highBits >> 1 | lowBits) | lowBits << 1 & highBits;
    }

    /**
     * Returns {@code true} if {@code a} and {@code b} are equal, handling {@code null}s properly.
     */
    public static boolean equalsNullable(Object a, Object b) {
        if (a != b) {
            if (a != null) return a.equals(b);
            else return false;
        } else return true;
    }

    public static String buildRequestKey(LoadRequest request) {
        Uri uri = request.uri;
        List transformations = request.transformations;
        int targetWidth = request.targetWidth;

        StringBuilder builder = sharedBuilder;
        if (uri != null) {
            String path = uri.toString();
            // The extra 50 characters leave room for the resize and crop lines.
            builder.ensureCapacity(path.length() + 50);
            builder.append(path);
        } else {
            builder.ensureCapacity(50);
            builder.append(request.stableKey);
        }
        builder.append('\n');

        // Only targetWidth is checked, so a zero width leaves out the resize line even when
        // targetHeight is set.
        if (targetWidth != 0) {
            builder.append("resize:");
            builder.append(targetWidth);
            builder.append('x');
            builder.append(request.targetHeight);
            builder.append('\n');
        }
        // centerCrop takes precedence; centerInside is written only when centerCrop is false.
        if (request.centerCrop) {
            builder.append("centerCrop\n");
        } else if (request.centerInside) {
            builder.append("centerInside\n");
        }

        // Any non-empty transformations list reports a failure and returns null instead of a key.
        if (transformations != null && transformations.size() > 0) {
            transformations.get(0);
            FailureReporter.report();
            builder.setLength(0);
            return null;
        }

        String key = builder.toString();
        builder.setLength(0);
        return key;
    }

    /**
     * Sizes a disk cache at one fiftieth of the volume holding dir, clamped to between 5 MB and 50
     * MB.
     */
    public static long getCacheSize(File dir) {
        StatFs statFs;
        long available = 1024 * 5 * 1024L; // 5MB
        try {
            statFs = new StatFs(dir.getAbsolutePath());
            // Example: a 1 GiB volume gives 1073741824 / 50 = 21474836 bytes, which lies inside
            // the bounds and is kept; if StatFs rejects the path, the 5 MB default set above is
            // used.
            available = (((long) statFs.getBlockCount()) * ((long) statFs.getBlockSize())) / 50;
        } catch (IllegalArgumentException e) {
        }

        // Bound inside min and max
        long size = Math.max(Math.min(available, 1024 * 50 * 1024L), 1024 * 5 * 1024L);

        return size;
    }

    /**
     * Returns the packed change between the previous and current positions, both projected the
     * same way getSizeAlongAxis projects them, so the two halves line up for the subtraction.
     */
    public static final long resolveSize(PointerSample size, Axis direction, AxisSelection sizeTransform, boolean crossAxisDelta) {
        long sizeDpCopy = size.previous;
        if (direction != null) {
            int mode = sizeTransform.mode;
            if (mode == 1 || mode == 2) {
                float f = mode == 1
                        ? Float.intBitsToFloat((int) (sizeDpCopy >> 32))
                        : Float.intBitsToFloat((int) (sizeDpCopy & 0xffffffffL));
                if (direction == Axis.Horizontal) {
                    sizeDpCopy = (long) Float.floatToRawIntBits(f) << 32;
                } else {
                    sizeDpCopy = (long) Float.floatToRawIntBits(f) << 32 >>> 32;
                }
            }
        }
        long offset = PackedOffsets.subtract(getSizeAlongAxis(size, direction, sizeTransform), sizeDpCopy);
        // A consumed sample yields zero unless crossAxisDelta asks for the delta anyway.
        if (crossAxisDelta || !size.consumed) {
            return offset;
        }
        return 0L;
    }

    /**
     * Tests whether position lies inside the node's rectangle in root coordinates; edges count as
     * inside, and a detached node or coordinator always gives false.
     */
    public static final boolean containsPoint(final HitTestNode target, final long position) {

        final boolean isAttached = target.node.attached;
        if (!isAttached) return false;

        final LayoutCoordinator coordinates = SharedUtils.requireLayoutNode(target).nodes.outerCoordinator;
        final boolean isAttachedCoords = coordinates.node.attached;
        if (!isAttachedCoords) return false;

        // Converting the local origin (packed 0L) to root coordinates gives the rectangle's
        // top-left corner.
        final long topLeft = coordinates.localToRoot(0L);

        final float left = Float.intBitsToFloat((int) (topLeft >> 32));
        final float top = Float.intBitsToFloat((int) (topLeft & 0x00000000FFFFFFFFL));
        final long size = target.size;
        // size packs integer width (high half) and height (low half), unlike the float halves of
        // topLeft and position.
        final float bottom = (int) (size & 0x00000000FFFFFFFFL) + top;

        final float x = Float.intBitsToFloat((int) (position >> 32));
        // Example: left 10, width 20 accepts x from 10 through 30; y is read only once x passes.
        if (left <= x && x <= (int) (size >> 32) + left) {
            final float y = Float.intBitsToFloat((int) (position & 0x00000000FFFFFFFFL));
            return (top <= y) && (y <= bottom);
        }
        return false;
    }

    public static final boolean isSameSize(long a, long b) {
            return a == b;
    }

    public static int getBitmapSize(Bitmap bitmap) {
            final int result;

            final int byteCount = bitmap.getByteCount();
            // A negative byte count is reported through StateChecks.failWith, and 0 is returned if
            // that call returns.
            if (byteCount >= 0) {
                result = byteCount;
            } else {
                StateChecks.failWith(bitmap, "Negative size: ");
                result = 0;
            }

            return result;
    }



    /**
     * Validates the ranges, then builds a StaticLayout over source from offset 0 to end, applying
     * newer Builder options only on API levels that support them.
     */
    public static StaticLayout buildStaticLayout(CharSequence source, TextPaint paint, int width,
            int end, TextDirectionHeuristic textDir, Layout.Alignment alignment,
            int maxLines, TextUtils.TruncateAt ellipsizeWhere, int ellipsizedWidth,
            int justificationMode, boolean includePad, int breakStrategy,
            int lineBreakStyle, int lineBreakWordStyle, int hyphenationFrequency) {
        // The start offset is always 0, so a negative end is reported as an invalid start
        if (end < 0) {
            Requirements.fail("invalid start value");
        }
        final int length = source.length();
        if (end < 0 || end > length) {
            Requirements.fail("invalid end value");
        }
        if (maxLines < 0) {
            Requirements.fail("invalid maxLines value");
        }
        if (width < 0) {
            Requirements.fail("invalid width value");
        }
        if (ellipsizedWidth < 0) {
            Requirements.fail("invalid ellipsizedWidth value");
        }

        // The start offset is fixed at 0, so only a prefix of source can be laid out.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, end, paint, width);
        builder.setTextDirection(textDir);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsizeWhere);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // Adds no extra spacing and uses a multiplier of 1, so line height comes from the paint
        // alone.
        builder.setLineSpacing(0.0f, 1.0F);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        builder.setIndents(null, null);

        // Justification needs API 26, fallback line spacing 28, line-break config 33 and
        // bounds-based width 35; on older levels those arguments are ignored.
        int sdkInt = android.os.Build.VERSION.SDK_INT;
        if (sdkInt >= android.os.Build.VERSION_CODES.O) {
            LayoutApi26.setJustificationMode(builder, justificationMode);
        }

        if (sdkInt >= android.os.Build.VERSION_CODES.P) {
            LayoutApi28.useFallbackLineSpacing(builder);
        }

        if (sdkInt >= 33) {
            LayoutApi33.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle);
        }

        if (sdkInt >= 35) {
            LayoutApi35.useBoundsForWidth(builder);
        }

        return builder.build();
    }
    /**
     * Rejoins the non-empty segments of the path with the separator, keeping a leading separator
     * if the path had one; a null or segment-free path gives null. Example with "/": "/a//b/"
     * splits into [a, b] and returns "/a/b".
     */
    public static final String toPath(PathUri uri) {
        List split = splitPath(uri);
        String separator = uri.separator;
        if (split.isEmpty())
           return null;
        return CollectionText.joinToString(split, uri.separator,
                !TextUtils2.startsWith(uri.path, separator, false) ? "" : separator, null, null, 60);
    }
    /**
     * Returns the pieces between '/' characters, dropping empty ones; a null path gives
     * EmptyItems.LIST and "" gives an empty list.
     */
    public static final List splitPath(PathUri uri) {
        final String str = uri.path;
        if (str == null) {
            return EmptyItems.LIST;
        }
        ArrayList arrayList = new ArrayList();
        int i = -1;
        // i marks the previous slash (starting at -1), so each pass takes the text after it; a
        // missing slash ends the segment at the string's end, which also ends the loop.
        while (i < str.length()) {
            int indexFirstSlash = StringSearch.indexOf(str, '/', i + 1, 4);
            if (indexFirstSlash == -1) {
                indexFirstSlash = str.length();
            }
            String substring = str.substring(i + 1, indexFirstSlash);
            // Skipping empty pieces collapses repeated, leading and trailing slashes: "a//b" gives
            // [a, b].
            if (substring.length() > 0) {
                arrayList.add(substring);
            }
            i = indexFirstSlash;
        }
        return arrayList;
    }
    /**
     * Null is ignored, and an IOException from close is swallowed.
     */
    public static void closeQuietly(InputStream in) {
        if (in == null) return;

        try {
            in.close();
        } catch (IOException e) {}
    }

    public static final void invalidateNode(LayoutAwareNode node) {
        SharedUtils.requireLayoutNode(node).invalidate();
    }

    /**
     * Reads the stream to its end and returns every byte; the stream is left open for the caller
     * to close.
     */
    public static final byte[] readBytes(FileInputStream stream) throws IOException {
        // available() is only an estimate, so the buffer starts at 8192 bytes or more and grows as
        // needed.
        ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, stream.available()));
        byte[] buffer = new byte[8192];
        for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer)) {
            output.write(buffer, 0, read);
        }
        return output.toByteArray();
    }

    /**
     * Collects every line of reader into a list and closes reader in both outcomes.
     */
    public static final ArrayList readLines(BufferedReader reader) throws IOException {
        ArrayList lines = new ArrayList<>();
        try {
            ReaderSequence sequence = new ReaderSequence(reader, (byte) 1);
            for (Iterator iterator = new SingleUseSequence(sequence).iterator(); iterator.hasNext();) {
                lines.add(iterator.next());
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                // On failure the reader is closed through closeFinally, which is handed the
                // original throwable, and that throwable is then rethrown.
                ResourceUtils.closeFinally(reader, e);
            }
        }
        reader.close();
        return lines;
    }

    /**
     * Gives "toString@identity-hash-in-hex" for a continuation, except that DispatchingContinuable
     * uses its own toString.
     */
    public static final String toDebugString(Continuable continuation) {
        if (continuation instanceof DispatchingContinuable) {
            return ((DispatchingContinuable) continuation).toString();
        }
        Object result;
        try {
            // Concatenation calls the continuation's toString, which may throw; the failure is
            // kept in a FailureHolder instead of escaping.
            result = continuation + "@" + hexAddress(continuation);
        } catch (Throwable e) {
            result = new FailureHolder(e);
        }
        // When toString failed, the class name replaces it, so this always returns a string.
        return (String) (ResultUtils.exceptionOf(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(hexAddress(continuation)).toString()
                : result);
    }

    // Splits the text into scheme, authority, path, query and fragment and percent-decodes the parts.
    public static PathUri parseUri(String text) {
        // On platforms whose separator is not "/", the separator is first replaced by "/" so the
        // scan below looks only for '/'.
        String separator = FileSystemInfo.separator;
        String normalized;
        if (!Equality.areEqual(separator, "/")) {
            normalized = TextUtils2.replace(text, separator, "/");
        } else {
            normalized = text;
        }
        int schemeAllowed = 1;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        for (int index = 0; index < normalized.length(); index++) {
            char ch = normalized.charAt(index);
            if (ch != '#') {
                if (ch != '/') {
                    if (ch != ':') {
                        if (ch == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = index + 1;
                        }
                    } else if (schemeAllowed != 0 && queryStart == -1 && fragmentStart == -1) {
                        int secondSlash = index + 2;
                        // A ':' followed by "//" before any path starts the authority and jumps
                        // the index past the slashes; each part ends where the next begins.
                        if (secondSlash < text.length() && text.charAt(index + 1) == '/'
                                && text.charAt(secondSlash) == '/' && pathStart == -1) {
                            authorityStart = index + 3;
                            schemeAllowed = 0;
                            schemeEnd = index;
                            index = secondSlash;
                        } else if (normalized.equals(text)) {
                            pathStart = index + 1;
                            schemeEnd = index;
                            index = pathStart;
                            authorityStart = index;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // Without an authority, the first slash makes the path start at 0, so "a/b" is
                    // entirely path; text with no slash and no scheme gets a null path.
                    if (authorityStart == -1) {
                        pathStart = 0;
                    } else {
                        pathStart = index;
                    }
                    schemeAllowed = 0;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = index + 1;
            }
        }
        // Each bound is the start of the next part, with its marker character excluded, or the
        // text's end when that part is absent.
        int fragmentBound = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, normalized.length());
        int queryBound = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, fragmentBound);
        String scheme;
        String authority;
        if (authorityStart != -1) {
            scheme = normalized.substring(0, schemeEnd);
            authority = normalized.substring(authorityStart,
                    Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, queryBound));
        } else {
            authority = null;
            scheme = null;
        }
        String path;
        if (pathStart != -1) {
            path = normalized.substring(pathStart, queryBound);
        } else {
            path = null;
        }
        String query;
        if (queryStart != -1) {
            query = normalized.substring(queryStart, fragmentBound);
        } else {
            query = null;
        }
        String fragment;
        if (fragmentStart != -1) {
            fragment = normalized.substring(fragmentStart, normalized.length());
        } else {
            fragment = null;
        }
        // Sized to the longest part minus 2, the most bytes percentDecode can write for any of
        // them.
        byte[] scratch = new byte[Math.max(0,
                Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                Math.max(path != null ? path.length() : 0,
                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2)];
        String decodedScheme = scheme != null ? percentDecode(scheme, scratch) : null;
        String decodedAuthority = authority != null ? percentDecode(authority, scratch) : null;
        String decodedPath = path != null ? percentDecode(path, scratch) : null;
        if (query != null) {
            percentDecode(query, scratch);
        }
        if (fragment != null) {
            percentDecode(fragment, scratch);
        }
        // The decoded scheme, authority and path go into the PathUri together with the normalized
        // text and separator.
        return new PathUri(normalized, separator, decodedScheme, decodedAuthority, decodedPath);
    }

    /**
     * Runs its body inside a restartable composer group: the content runs only when inputs changed
     * or the composer demands it, and the group otherwise is skipped.
     */
    public static final void composeContent(ContentValue value, UiModifier modifier, ContentSlot slot,
            ContentAction action, UiComposer composer, int changed) {
        composer.startGroup(1055276397);
        // Each parameter adds one of two flag values depending on whether the composer reports it
        // as changed, merged with the caller's own flags.
        int dirty = (composer.changedInstance(value) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(slot) ? 256 : 128) | (composer.changed(action) ? 2048 : 1024);
        if (composer.shouldRun(dirty & 1, (dirty & 0x493) != 1170)) {
            ValueHolder state = androidx.compose.runtime.e.f(value, composer);
            // The slot, modifier, action and state from the call above are captured in a
            // ContentLambda passed to SharedCalls.provideContent.
            SharedCalls.provideContent(LambdaFactory.lambda(-933153643,
                    new ContentLambda(slot, modifier, action, state, (byte) 0), composer), composer, 6);
        } else {
            composer.skipGroup();
        }
        RestartScope scope = composer.endGroup();
        if (scope != null) {
            // The restart lambda keeps the same arguments and the caller's original flags so the
            // scope can re-run this function later.
            scope.onRestart = new RestartLambda(value, modifier, slot, action, changed, (byte) 1);
        }
    }

    /**
     * Builds a PathUri with text "file:" plus path, scheme "file", no authority and path kept as
     * given; a null path yields "file:" with a null path.
     */
    public static PathUri fileUri(String path) {
        String separator = FileSystemInfo.separator;
        StringBuilder builder = new StringBuilder();
        builder.append("file:");
        if (path != null) {
            builder.append(path);
        }
        String uri = builder.toString();
        return new PathUri(uri, separator, "file", null, path);
    }

    public static final UiModifier withBackground(UiModifier modifier, long color, OutlineShape shape) {
        return modifier.then(new BackgroundSpec(color, shape));
    }

    public static UiModifier withDefaultBackground(UiModifier modifier) {
        // Uses a zero color together with the shared defaultShape.
        return withBackground(modifier, 0L, defaultShape);
    }

    /**
     * Returns the value of a future that must already be done, so get does not wait for a result.
     */
    public static Object getDone(Future future) {
        try {
            if (future.isDone()) {
                boolean interrupted = false;
                while (true) {
                    Object value;
                    try {
                        value = future.get();
                    } catch (InterruptedException e) {
                        interrupted = true;
                        continue;
                    } catch (Throwable e) {
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        throw e;
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return value;
                }
            }
            // An unfinished future is reported as an illegal state, with the future in the
            // message.
            Failures.illegalState(SharedCalls.lenientFormat("Future was expected to be done: %s", future));
            return null;
        } catch (Throwable e) {
            // Any failure, checked ones included, leaves this method undeclared and unwrapped
            // through rethrowUnchecked.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Uses the identity hash code, so an overridden hashCode never changes the result.
     */
    public static final String hexAddress(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static final Class getJavaClass(TypeRef type) {
        return type.javaClass();
    }

    /**
     * Maps a primitive class to its wrapper (int gives Integer, void gives Void) and returns any
     * other class unchanged; type must be a ClassTypeRef.
     */
    public static final Class getJavaObjectType(TypeRef type) {
        Class javaClass = ((ClassTypeRef) type).javaClass();
        if (javaClass.isPrimitive()) {
            switch (javaClass.getName()) {
                case "double":
                    return Double.class;
                case "int":
                    return Integer.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "long":
                    return Long.class;
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "float":
                    return Float.class;
                case "short":
                    return Short.class;
                default:
                    break;
            }
        }
        return javaClass;
    }

    /**
     * Reads the frame clock from the context under FRAME_CLOCK and reports an illegal state with
     * guidance when none is present.
     */
    public static final FrameClock getFrameClock(ExecutionContext context) {
        FrameClock clock = (FrameClock) context.get(ContextKeys.FRAME_CLOCK);
        if (clock != null) {
            return clock;
        }
        Failures.illegalState("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Offers the exception to every registered handler in turn; a handler that throws
     * ExceptionSuccessfullyProcessed ends processing at once.
     */
    public static final void handleCoroutineException(ExecutionContext context, Throwable exception) {
        for (ContextExceptionHandler handler : (List<ContextExceptionHandler>) ExceptionHandlers.all) {
            try {
                handler.handle(context, exception);
            } catch (ExceptionSuccessfullyProcessed processed) {
                return;
            } catch (Throwable e) {
                Throwable reported;
                // A handler that rethrows the same exception has it reported as is; any other
                // failure is wrapped, the original is attached as suppressed, and the loop moves
                // on to the next handler.
                if (exception == e) {
                    reported = exception;
                } else {
                    reported = new RuntimeException("Exception while trying to handle coroutine exception", e);
                    ThrowableUtils.addSuppressed(reported, exception);
                }
                Thread thread = Thread.currentThread();
                thread.getUncaughtExceptionHandler().uncaughtException(thread, reported);
            }
        }
        try {
            // The context is attached as a suppressed diagnostic so reports show where the
            // exception arose; failures here are ignored.
            ThrowableUtils.addSuppressed(exception, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {}
        Thread thread = Thread.currentThread();
        // After all handlers, the original exception always goes to the current thread's
        // uncaught-exception handler.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }

    public static final void invokeContent(UiComposer composer, ComposableBody content) {
        content.invoke(composer, 1);
    }

    public static final UiModifier attach(UiModifier modifier, AttachTarget target) {
        return modifier.then(new AttachElement(target));
    }

    /**
     * A detached node gives FloatRect.ZERO; otherwise the result is window bounds, or bounds
     * relative to the root coordinator with the given clip flag.
     */
    public static final FloatRect layoutBounds(BoundsNode target, boolean inWindow, boolean clip) {
        if (!target.node.attached) {
            return FloatRect.ZERO;
        }
        if (!inWindow) {
            BoundsCoordinator coordinator = SharedUtils.requireCoordinator(target, 8);
            return CoordinatorUtils.findRoot(coordinator).boundsOf(coordinator, clip);
        }
        return SharedUtils.requireCoordinator(target, 8).windowBounds();
    }

    public void addEntry(RegistrationTarget target, Object item) {
        EntryListener listener = (EntryListener) item;
        // Null items are ignored; nothing prevents the same listener from being added twice.
        if (listener != null) {
            ((ArrayList) target.registry.entries).add(listener);
        }
    }

    public ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object options,
            ConnectionListener connectionListener, FailureListener failureListener) {
        // Both listeners must be ConnectionBridge instances, or the casts throw
        // ClassCastException.
        return buildClient(context, looper, config, options, (ConnectionBridge) connectionListener,
                (ConnectionBridge) failureListener);
    }

    public ApiClient buildClient(Context context, Looper looper, ClientConfig config, Object options,
            ConnectionBridge connectionListener, ConnectionBridge failureListener) {
        // Subclasses that need a client must override this overload.
        throw new UnsupportedOperationException("buildClient must be implemented");
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves as it is; the
        // RuntimeException return type only lets callers write "throw rethrowUnchecked(e)".
        throw (T) thrown;
    }
}
