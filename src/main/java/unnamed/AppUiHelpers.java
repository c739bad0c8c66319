/*
 * Static helpers used across the program: coroutine launching and context switching, list
 * factories, lenient string formatting, Compose-style screens built by hand on a UI composer,
 * layout and semantics tree lookups, buffer output and bitmap and image-loader setup. Most helpers
 * stand alone. A few chain: launchJobDefault and launchDeferred unpack a bit mask before starting
 * a job, writeBufferRange validates with checkBounds before walking segments, and toDebugString
 * falls back to hexIdentity. AppVersionRow and AppsScreen follow one composer protocol: open a
 * restart group, derive dirty bits, pair every node or replace group start with an end, then
 * register a recompose lambda from endRestartGroup. Several methods rethrow any Throwable
 * unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.inputmethod.EditorInfo;

import com.prirelin.linktothemap.Objects.AppVersion;

import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlinx.coroutines.DispatchException;

import sun.misc.Unsafe;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class AppUiHelpers {
    public static final DefaultToken DEFAULT_TOKEN = new DefaultToken();
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * Shared zero-length result of toArrayOrEmpty, so callers that get nothing all receive this
     * same instance.
     */
    public static final Wrapper[] EMPTY_ARRAY = new Wrapper[0];
    /**
     * Marker stored in MapHolder.values; getMapValue treats a slot holding it as absent and
     * returns null.
     */
    public static final Object SENTINEL = new Object();

    /**
     * Maps a single-bit flag to its bit position: 1 gives 0, 16 gives 4, 512 gives 9. Any other
     * value, such as 3 or 1024, goes to ErrorHelper.fail, and 0 is returned only if that call
     * comes back.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
            default:
                ErrorHelper.fail(StringConcat.withInt(type, "type needs to be >= FIRST and <= LAST, type="));
                return 0;
        }
    }

    /**
     * True when the entry's name does not end in ".class"; the third argument to endsWith is
     * passed as true.
     */
    public static boolean isNotClassFile(FileEntry entry) {
        return !StringsExt.endsWith(entry.getName(), ".class", true);
    }

    /**
     * Merges the scope's context with the given one, builds a job whose kind depends on the start
     * mode, and starts it with the job itself as receiver and completion.
     */
    public static final LaunchedJob launchJob(CoroutineScopeLike scope, CoroutineContextLike context,
                                              StartMode start, SuspendBlock block) {
        CoroutineContextLike combined = ContextUtils.newCoroutineContext(scope, context);
        // Null check on start: a null mode throws NullPointerException before any job is built.
        start.getClass();
        LaunchedJob job;
        // A LAZY job is handed the block at construction; every other mode builds a plain
        // LaunchedJob.
        if (start == StartMode.LAZY) {
            job = new LazyLaunchedJob(combined, block);
        } else {
            job = new LaunchedJob(combined, true);
        }
        job.start(start, job, block);
        return job;
    }

    /**
     * Default-argument bridge for launchJob. Mask bit 1 swaps the context for EmptyContext; bit 2
     * picks DEFAULT, and with that bit clear UNDISPATCHED is used. Mask 3 gives the empty context
     * with DEFAULT; mask 0 keeps the context and starts UNDISPATCHED.
     */
    public static LaunchedJob launchJobDefault(CoroutineScopeLike scope, CoroutineContextLike context,
                                               SuspendBlock block, int mask) {
        return launchJob(scope, (mask & 1) != 0 ? EmptyContext.INSTANCE : context,
                (mask & 2) != 0 ? StartMode.DEFAULT : StartMode.UNDISPATCHED, block);
    }

    /**
     * Replaces each "%s" in the template with the next argument; leftover arguments are appended in brackets.
     */
    public static String lenientFormat(String template, Object... args) {
        // Declared outside both loops so that, after the placeholder loop, it counts the arguments
        // already placed into the template.
        int argIndex = 0;
        // First pass replaces each element of args in place with its string form, so the caller's
        // varargs array is changed too.
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // A null argument prints as the word null rather than failing.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String className = arg.getClass().getName();
                    String hash = Integer.toHexString(System.identityHashCode(arg));
                    // The plus one reserves room for the '@' between class name and hash.
                    int prefixLength = className.length() + 1;
                    int capacity = String.valueOf(hash).length() + prefixLength;
                    String objectToString = new StringBuilder(capacity).append(className).append('@').append(hash).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING,
                            objectToString.length() != 0 ? "Exception during lenientFormat for ".concat(objectToString)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    // Nine covers the fixed characters around the two names: "<" (1), " threw "
                    // (7) and ">" (1).
                    int baseLength = objectToString.length() + 9;
                    int messageLength = exceptionName.length() + baseLength;
                    arg = new StringBuilder(messageLength).append("<").append(objectToString).append(" threw ").append(exceptionName).append(">")
                            .toString();
                }
            }
            args[index] = arg;
        }
        int length = template.length();
        // Reserves about 16 characters per argument on top of the template so typical outputs fit
        // without regrowth.
        int capacity = args.length * 16 + length;
        StringBuilder builder = new StringBuilder(capacity);
        int templateStart = 0;
        // Stops at the first template position with no further "%s"; for template "a %s b" with
        // args x and y, x fills the slot and y is left over.
        for (; argIndex < args.length; argIndex++) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            // Skips past the two characters of "%s" so the next search and the next copied slice
            // start after the placeholder.
            templateStart = placeholderStart + 2;
        }
        // Copies the rest of the template after the last used placeholder, or the whole template
        // if none was found.
        builder.append(template, templateStart, template.length());
        // Leftover arguments are listed after the text, so "a %s b" with x and y ends up as "a x b
        // [y]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Wraps one element in an immutable single-element list; getClass only serves as a null check
     * on the result.
     */
    public static List listOf(Object element) {
        List list = Collections.singletonList(element);
        list.getClass();
        return list;
    }

    /**
     * A non-empty array becomes a fixed-size Arrays.asList view backed by that same array; an
     * empty one gets the shared EmptyListHolder instance.
     */
    public static List listOf(Object... elements) {
        if (elements.length > 0) {
            List list = Arrays.asList(elements);
            list.getClass();
            return list;
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Always returns a new, growable ArrayList; for a non-empty array its elements are copied
     * through the ArrayAsCollection wrapper, so later list changes don't touch the array.
     */
    public static ArrayList arrayListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    /**
     * Size 0 gives the shared empty list, size 1 gives a new single-element list holding the first
     * element, and any larger list is returned as the same instance.
     */
    public static final List optimizeReadOnlyList(List list) {
        int size = list.size();
        if (size != 0) {
            if (size != 1) {
                return list;
            }
            return listOf(list.get(0));
        }
        return EmptyListHolder.INSTANCE;
    }

    /**
     * Registers the current thread with the registry, walks the stack trace and rethrows the error.
     */
    public static final void reportThrowable(Recovery recovery, Throwable error) {
        // Picks this thread's registry entry. The current entry is used if its id matches, then
        // the previous one. Otherwise a new entry is registered with the kernel thread id from
        // Os.gettid and the thread name, and the old current entry moves to previous.
        try {
            ThreadRegistry registry = recovery.registry;
            Thread thread = Thread.currentThread();
            long id = thread.getId();
            ThreadEntry entry = registry.current;
            ThreadEntry previous = registry.previous;
            if (entry == null || entry.threadId != id) {
                // A match on previous is used without swapping the two slots, so current still
                // names the other thread.
                if (previous != null && previous.threadId == id) {
                    entry = previous;
                } else {
                    entry = registry.register(id, Os.gettid(), thread.getName());
                    registry.previous = registry.current;
                    registry.current = entry;
                }
            }
            StackTraceHolder traceHolder = entry.traceHolder;
            // Reads each frame's class, method, file and line; the values are not stored, and the
            // loop only walks the trace before the rethrow.
            for (StackTraceElement element : error.getStackTrace()) {
                element.getClassName();
                element.getMethodName();
                element.getFileName();
                element.getLineNumber();
            }
            // The method never returns normally: the error is rethrown, and the catch passes it or
            // any failure above to sneakyThrow.
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores surrounding text and selection bounds in the editor's extras bundle, creating the
     * bundle first when it is null.
     */
    public static void setSurroundingText(EditorInfo info, CharSequence text, int selectionHead, int selectionEnd) {
        if (info.extras == null) {
            info.extras = new Bundle();
        }
        // Copying into a SpannableStringBuilder keeps any spans of the text; a null text is stored
        // as a null CharSequence under the same key.
        SpannableStringBuilder builder = text != null ? new SpannableStringBuilder(text) : null;
        info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead);
        info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd);
    }

    /**
     * Always throws ArithmeticException, for callers whose running index has gone past
     * Integer.MAX_VALUE.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Builds a debug label for a continuation. DebugStringContinuation supplies its own text;
     * anything else becomes "toString@hex".
     */
    public static final String toDebugString(ContinuationLike continuation) {
        if (continuation instanceof DebugStringContinuation) {
            return ((DebugStringContinuation) continuation).toString();
        }
        Object result;
        // Any Throwable from toString is caught as a FailureResult, so a broken toString never
        // escapes this method.
        try {
            result = continuation + "@" + hexIdentity(continuation);
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        // On failure the label uses the class name instead of toString, such as "Foo@1a2b"; on
        // success the string built above is cast and returned.
        return (String) (ResultUtils.exceptionOrNull(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(hexIdentity(continuation)).toString() : result);
    }

    /**
     * For value 5 this gives "PointerId(value=5)".
     */
    public static String pointerIdToString(long value) {
        return "PointerId(value=" + value + ")";
    }

    /**
     * Names a token class for parser error messages. Codes 1, 2 and 4 to 10 have their own text
     * and 127 is "invalid token". Every other code, such as 0 or 3, falls through to "valid
     * token".
     */
    public static final String tokenDescription(byte token) {
        if (token == 1) {
            return "quotation mark '\"'";
        }

        if (token == 2) {
            return "string escape sequence '\\'";
        }

        if (token == 4) {
            return "comma ','";
        }

        if (token == 5) {
            return "colon ':'";
        }

        if (token == 6) {
            return "start of the object '{'";
        }

        if (token == 7) {
            return "end of the object '}'";
        }

        if (token == 8) {
            return "start of the array '['";
        }

        if (token == 9) {
            return "end of the array ']'";
        }

        if (token == 10) {
            return "end of the input";
        }

        return token == 127 ? "invalid token" : "valid token";
    }

    public static final Object withContext(CoroutineContextLike context, SuspendBlock block, ContinuationLike continuation) {
        try {
            // The fold over the new elements decides between a plain plus and
            // ContextUtils.foldCopies, which merges the old and new contexts.
            CoroutineContextLike oldContext = continuation.getContext();
            Boolean noCopies = Boolean.FALSE;
            CoroutineContextLike newContext;
            if (!(Boolean) context.fold(new ContextFoldOp((byte) 2), noCopies)) {
                newContext = oldContext.plus(context);
            } else {
                newContext = ContextUtils.foldCopies(oldContext, context, false);
            }
            // Runs on the merged context before the block starts, so a context that is no longer
            // active fails here before any work is done.
            CommonUtils.ensureActive(newContext);
            Object result;
            // An unchanged context runs the block in place. A different dispatcher, the element
            // under InterceptorKey.KEY, goes through a new dispatched coroutine. Any other change
            // runs in place with the thread context switched.
            if (newContext == oldContext) {
                ScopedContinuation scoped = new ScopedContinuation(continuation, newContext);
                result = SharedUtils.startUndispatched(scoped, true, scoped, block);
            } else {
                InterceptorKey interceptorKey = InterceptorKey.KEY;
                if (!Equality.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    // The trampoline is both receiver and completion of the new coroutine, which
                    // is intercepted by the new dispatcher and resumed with the unit value.
                    ResumeTrampoline trampoline = new ResumeTrampoline(continuation, newContext);
                    try {
                        Resumer.resumeCancellable(CoroutineUtils.intercepted(CoroutineUtils.createCoroutine(trampoline, trampoline, block)), UnitValue.INSTANCE);
                    } catch (Throwable e) {
                        // A DispatchException is unwrapped to its cause; the trampoline is
                        // completed with that cause before it is thrown, so its state is settled
                        // before the caller sees the failure.
                        Throwable cause = e;
                        if (cause instanceof DispatchException) {
                            cause = ((DispatchException) cause).getCause();
                        }
                        trampoline.resumeWith(new FailureResult(cause));
                        throw cause;
                    }
                    Unsafe unsafe;
                    long stateOffset;
                    // Either take the already available result or mark the trampoline as suspended.
                    do {
                        unsafe = UnsafeHolder.UNSAFE;
                        stateOffset = ResumeTrampoline.STATE;
                        // State 0 means no outcome yet, 2 means the block already finished, and
                        // any other value reaches failState.
                        int state = unsafe.getIntVolatile(trampoline, stateOffset);
                        if (state != 0) {
                            if (state == 2) {
                                // The finished result is unboxed; a CompletedWithError rethrows
                                // its cause instead of being returned.
                                result = InternalUtils.unboxState(trampoline.getState());
                                if (result instanceof CompletedWithError) {
                                    throw ((CompletedWithError) result).cause;
                                }
                                return result;
                            }
                            ErrorHelper.failState("Already suspended");
                            return null;
                        }
                    } while (!unsafe.compareAndSwapInt(trampoline, stateOffset, 0, 1));
                    // Tells the caller the result will come later through the continuation.
                    return SuspendState.COROUTINE_SUSPENDED;
                }
                // Same dispatcher but other elements changed: the block runs in place on this
                // thread under the new context.
                ContinuationForUndispatched undispatched = new ContinuationForUndispatched(continuation, newContext);
                CoroutineContextLike undispatchedContext = undispatched.context;
                // The thread context is switched for the new context, and the finally block
                // restores the old value even if the block throws.
                Object oldValue = MiscHelpers.updateThreadContext(undispatchedContext, null);
                try {
                    result = SharedUtils.startUndispatched(undispatched, true, undispatched, block);
                } finally {
                    MiscHelpers.restoreThreadContext(undispatchedContext, oldValue);
                }
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns true unless the byte is a UTF-8 continuation byte.
     */
    public static boolean isNotUtf8ContinuationByte(byte value) {
        // In signed bytes, continuation bytes 0x80 to 0xBF are -128 to -65. So 0xBF (-65) gives
        // false, 0xC0 (-64) gives true, and any ASCII byte, being positive, gives true.
        return value > -65;
    }

    /**
     * Mask bit 2 forces the initial velocity to 0 in place of the given one. The value starts at
     * 0, both times at Long.MIN_VALUE, and running is false.
     */
    public static FloatState createFloatState(int mask, float velocity) {
        float initialVelocity = (mask & 2) != 0 ? 0.0F : velocity;
        return new FloatState(Converters.FLOAT, Float.valueOf(0.0F), new FloatSpec(initialVelocity), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    /**
     * Composes one app row: a 64-size image box, then a weighted text view showing the title and a
     * version label. The group key and the dirty bits control skipping and recomposition.
     */
    public static final void AppVersionRow(AppVersion version, boolean japanese, Callback imageCallback, Callback titleCallback,
                                           UiComposer composer, int changed) {
        composer.startRestartGroup(2052748652);
        // Each parameter gets a bit slot: version 4 or 2, japanese 32 or 16, imageCallback 256 or
        // 128, titleCallback 2048 or 1024, with the higher value meaning changed.
        int dirty = changed | (composer.changedInstance(version) ? 4 : 2) | (composer.changed(japanese) ? 32 : 16)
                | (composer.changedInstance(imageCallback) ? 256 : 128) | (composer.changedInstance(titleCallback) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the "unchanged" bit of each slot; 1170 is 2+16+128+1024, so the
        // comparison passes false only when bit 0 is clear and all four parameters are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            LocalKey localContext = CompositionLocals.LocalContext;
            Context context = (Context) composer.consume(localContext);
            Typeface typeface = AppFontStyler.getInstance().loadTypeface(context);
            String title = "";
            String applicationId;
            // Japanese picks titleJp, then title, then applicationId, skipping null or blank
            // values; English picks title, then applicationId. If nothing fits, the title stays
            // "".
            if (japanese) {
                String titleJp = version.titleJp;
                if (titleJp != null && !StringUtils.isBlank(titleJp)) {
                    title = version.titleJp;
                    title.getClass();
                } else {
                    String plainTitle = version.title;
                    if (plainTitle != null && !StringUtils.isBlank(plainTitle)) {
                        title = version.title;
                        title.getClass();
                    } else {
                        applicationId = version.applicationId;
                        if (applicationId != null) {
                            title = applicationId;
                        }
                    }
                }
            } else {
                String plainTitle = version.title;
                if (plainTitle != null && !StringUtils.isBlank(plainTitle)) {
                    title = version.title;
                    title.getClass();
                } else {
                    applicationId = version.applicationId;
                    if (applicationId != null) {
                        title = applicationId;
                    }
                }
            }
            // Non-Japanese titles are uppercased with Locale.ROOT, so the result does not depend
            // on the device's locale rules.
            if (!japanese) {
                Locale locale = Locale.ROOT;
                locale.getClass();
                title = title.toUpperCase(locale);
                title.getClass();
            }
            String versionName = version.version;
            String versionLabel;
            // Only a non-blank version produces a label, formatted from a language-specific
            // resource with the version as its one argument. The two branches open replace groups
            // with different keys, and each is closed by end(false).
            if (versionName != null && !StringUtils.isBlank(versionName)) {
                composer.startReplaceGroup(1691121204);
                int labelRes = japanese ? StringRes.apps_row_version_jp : StringRes.apps_row_version_en;
                String versionText = version.version;
                versionText.getClass();
                Object[] formatArgs = {versionText};
                versionLabel = ((Resources) composer.consume(CompositionLocals.LocalResources)).getString(labelRes, Arrays.copyOf(formatArgs, 1));
                composer.end(false);
            } else {
                composer.startReplaceGroup(1691087166);
                composer.end(false);
                versionLabel = new String();
            }
            Modifiers empty = Modifiers.EMPTY;
            // The row fills the width with default padding of 4 and centers its children
            // vertically.
            UiModifier rowModifier = SharedUtils.paddingDefault(LayoutKit.fillMaxWidth(empty, 1.0F), 4.0F, 7);
            VerticalAlignment centerVertically = BoxAlignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(UiResources.START, centerVertically, composer, 48);
            long rowKey = composer.compoundKeyHash;
            // Folds the 64-bit compound key into 32 bits by XORing the high and low halves; key
            // 0x0000000100000002 gives 3.
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = composer.currentCompositionLocalMap();
            UiModifier rowMaterialized = SharedUtils.materialize(composer, rowModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeUpdaters.CONSTRUCTOR;
            composer.startReusableNode();
            // While inserting, a new layout node is created; otherwise the existing node at this
            // position is reused.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Each node gets its measure policy, composition locals, key hash and modifier, in the
            // same order for every node in this method.
            NodeSetter setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY;
            LayoutKit.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = NodeUpdaters.SET_LOCALS;
            LayoutKit.set(setLocals, composer, rowLocals);
            Integer rowHash = rowKeyHash;
            NodeSetter setKeyHash = NodeUpdaters.SET_KEY_HASH;
            LayoutKit.set(setKeyHash, composer, rowHash);
            NodeCallback keyHashCallback = NodeUpdaters.KEY_HASH_CALLBACK;
            LayoutKit.applyKeyHash(composer, keyHashCallback);
            NodeSetter setModifier = NodeUpdaters.SET_MODIFIER;
            LayoutKit.set(setModifier, composer, rowMaterialized);
            // A 64-size box holds the background view and the image. It is closed by the end(true)
            // after the image call.
            UiModifier boxModifier = LayoutKit.size(empty, 64.0F);
            BoxMeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(BoxAlignments.TOP_START, false);
            long boxKey = composer.compoundKeyHash;
            LocalMap boxLocals = composer.currentCompositionLocalMap();
            UiModifier boxMaterialized = SharedUtils.materialize(composer, boxModifier);
            composer.startReusableNode();
            int boxKeyHash = (int) (boxKey ^ boxKey >>> 32);
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutKit.set(setMeasurePolicy, composer, boxPolicy);
            LayoutKit.set(setLocals, composer, boxLocals);
            LayoutKit.set(setKeyHash, composer, boxKeyHash);
            LayoutKit.applyKeyHash(composer, keyHashCallback);
            LayoutKit.set(setModifier, composer, boxMaterialized);
            FillElement fillMaxSize = LayoutKit.FILL_MAX_SIZE;
            int imageCallbackBits = dirty & 0x380;
            // 256 in this slot means the caller flagged imageCallback as changed.
            boolean imageCallbackChanged = imageCallbackBits == 256;
            boolean backgroundInvalid = composer.changedInstance(version) | imageCallbackChanged;
            Object backgroundFactory = composer.rememberedValue();
            EmptySlot emptySlot = ComposerSlots.EMPTY;
            // The background factory is rebuilt only when version or imageCallback changed, or
            // when no value was stored yet; otherwise the remembered one is reused. The
            // rememberedValue calls read slots in order, so their sequence must stay the same on
            // every pass.
            if (backgroundInvalid || backgroundFactory == emptySlot) {
                backgroundFactory = new ImageContentLambda(imageCallback, version, (byte) 8);
                composer.updateRememberedValue(backgroundFactory);
            }
            LayoutKit.androidView((Callback) backgroundFactory, fillMaxSize, null, composer, 48, 4);
            ImageLoadRequestBuilder requestBuilder = new ImageLoadRequestBuilder(context);
            requestBuilder.data = version.imageUrl;
            ExtraKey requestKey = RequestKeys.KEY;
            KeyValue keyValue = new KeyValue((byte) 0);
            // The request extras can still be a frozen ExtrasMap; it is turned into an
            // ExtrasBuilder and stored back, so the put below goes into the builder. Any other
            // type raises AssertionError.
            Object currentExtras = requestBuilder.extras;
            ExtrasBuilder extrasBuilder;
            if (currentExtras instanceof ExtrasBuilder) {
                extrasBuilder = (ExtrasBuilder) currentExtras;
            } else {
                if (!(currentExtras instanceof ExtrasMap)) {
                    throw new AssertionError();
                }
                ExtrasMap extrasMap = (ExtrasMap) currentExtras;
                extrasBuilder = new ExtrasBuilder(extrasMap);
                requestBuilder.extras = extrasBuilder;
            }
            ExtraKey extraKey = RequestKeys.KEY;
            extrasBuilder.map.put(extraKey, keyValue);
            ImageLoadRequest request = requestBuilder.build();
            UiModifier imageModifier = SharedUtils.padding(fillMaxSize, 8.0F);
            // The click action follows the same rule as the background factory: rebuild on a
            // version or imageCallback change, or when the slot is empty.
            boolean clickInvalid = imageCallbackBits == 256 | composer.changedInstance(version);
            Object clickAction = composer.rememberedValue();
            if (clickInvalid || clickAction == emptySlot) {
                clickAction = new ClickAction(imageCallback, version, (byte) 8);
                composer.updateRememberedValue(clickAction);
            }
            UiModifier clickableModifier = MiscHelpers.clickable(imageModifier, (Action) clickAction);
            BoxAlignment center = BoxAlignments.CENTER;
            Context loaderContext = (Context) composer.consume(localContext);
            // One loader is shared through this reference. A stored LoaderInstance is used
            // directly; anything else, including null, leads to the creation path.
            AtomicReference loaderReference = ImageLoaders.REFERENCE;
            Object current = loaderReference.get();
            LoaderInstance loader;
            if (current instanceof LoaderInstance) {
                loader = (LoaderInstance) current;
            } else {
                loader = null;
            }
            // Lazily create the shared loader and publish it once.
            if (loader == null) {
                LoaderInstance created = null;
                publish: while (true) {
                    // A loader published meanwhile by another thread is adopted. Otherwise one is
                    // built at most once per call, since created keeps it across retries of the
                    // loop.
                    Object existing = loaderReference.get();
                    if (existing instanceof LoaderInstance) {
                        loader = (LoaderInstance) existing;
                    } else if (created == null) {
                        loaderContext.getApplicationContext();
                        ExtraKey loaderKey = LoaderKeys.KEY;
                        LoaderBuilder builder = new LoaderBuilder(loaderContext, (byte) 16);
                        // The builder's extras are frozen into an immutable map, and the defaults
                        // are rebuilt around that snapshot.
                        ExtrasBuilder builderExtras = (ExtrasBuilder) builder.extras;
                        ExtraKey builderKey = LoaderKeys.KEY;
                        Map extrasValues = builderExtras.map;
                        extrasValues.put(builderKey, UnitValue.INSTANCE);
                        Context builderContext = (Context) builder.context;
                        RequestDefaults defaults = (RequestDefaults) builder.defaults;
                        ExtrasMap frozenExtras = new ExtrasMap(CommonUtils.toImmutableMap(extrasValues));
                        FileSystemLike fileSystem = defaults.fileSystem;
                        CoroutineContextLike interceptorContext = defaults.interceptorContext;
                        CoroutineContextLike fetcherContext = defaults.fetcherContext;
                        CoroutineContextLike decoderContext = defaults.decoderContext;
                        CachingPolicy memoryCachePolicy = defaults.memoryCachePolicy;
                        CachingPolicy diskCachePolicy = defaults.diskCachePolicy;
                        CachingPolicy networkCachePolicy = defaults.networkCachePolicy;
                        Callback placeholderFactory = defaults.placeholderFactory;
                        Callback errorFactory = defaults.errorFactory;
                        Callback fallbackFactory = defaults.fallbackFactory;
                        SizeResolverLike sizeResolver = defaults.sizeResolver;
                        ScaleMode scale = defaults.scale;
                        PrecisionMode precision = defaults.precision;
                        RequestDefaults loaderDefaults = new RequestDefaults(fileSystem, interceptorContext, fetcherContext, decoderContext,
                                memoryCachePolicy, diskCachePolicy, networkCachePolicy, placeholderFactory, errorFactory, fallbackFactory,
                                sizeResolver, scale, precision, frozenExtras);
                        // Memory cache, disk cache and listener are wrapped in LazyHolder, so each
                        // factory runs only when its value is first needed.
                        LoaderLambdas memoryCacheFactory = new LoaderLambdas((byte) 8);
                        LazyHolder memoryCache = new LazyHolder(memoryCacheFactory);
                        BuilderLambdas diskCacheFactory = new BuilderLambdas(builder, (byte) 7);
                        LazyHolder diskCache = new LazyHolder(diskCacheFactory);
                        LoaderLambdas listenerFactory = new LoaderLambdas((byte) 9);
                        LazyHolder listener = new LazyHolder(listenerFactory);
                        EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
                        Components components = new Components(emptyList, emptyList, emptyList, emptyList, emptyList);
                        LoaderOptions options = new LoaderOptions(builderContext, loaderDefaults, memoryCache, diskCache, listener, components);
                        created = new LoaderInstance(options);
                        loader = created;
                    } else {
                        loader = created;
                    }
                    // The compare-and-set is retried while the reference still holds the value
                    // read above. Once it changes, the outer loop reads again and either adopts
                    // the new LoaderInstance or retries publishing.
                    do {
                        if (loaderReference.compareAndSet(existing, loader)) {
                            break publish;
                        }
                    } while (loaderReference.get() == existing);
                }
            }
            EqualityDelegate equality = (EqualityDelegate) composer.consume(ImageLocals.LOCAL_EQUALITY);
            AsyncImageArgs imageArgs = new AsyncImageArgs(equality, request, loader);
            int filterQuality = ImageDefaults.FILTER_QUALITY;
            ImageContent content = new ImageContent();
            LambdaWrapper contentLambda = new LambdaWrapper(-1106738291, true, content);
            // Subcomposes the async image with the title as its description, the clickable padded
            // modifier, center alignment and FIT scaling.
            AsyncImages.subcompose(imageArgs, title, clickableModifier, ImageTransforms.IDENTITY, null, center, ContentScales.FIT, contentLambda, composer, 0, 0);
            // Closes the 64-size image box.
            composer.end(true);
            // Paddings are turned into pixels and truncated; at density 2.75, 16 gives 44 and 8
            // gives 22.
            float density = context.getResources().getDisplayMetrics().density;
            int horizontalPadding = (int) (16.0F * density);
            int verticalPadding = (int) (density * 8.0F);
            // The text area takes the remaining row width through weight 1 and is 64 high.
            UiModifier textModifier = LayoutKit.height(SharedUtils.paddingDefault(empty, 0.0F, 14), 64.0F).then(new WeightElement(1.0F, true));
            boolean typefaceChanged = composer.changedInstance(typeface);
            int japaneseBits = dirty & 0x70;
            // The title view factory is rebuilt when typeface, japanese, either padding,
            // titleCallback or version changes.
            boolean factoryChanged = typefaceChanged | japaneseBits == 32 | composer.changed(horizontalPadding) | composer.changed(verticalPadding);
            int titleCallbackBits = dirty & 0x1c00;
            boolean factoryInvalid = titleCallbackBits == 2048 | factoryChanged | composer.changedInstance(version);
            Object factory = composer.rememberedValue();
            if (factoryInvalid || factory == emptySlot) {
                RowTitleFactory titleFactory = new RowTitleFactory(typeface, japanese, horizontalPadding, verticalPadding, titleCallback, version);
                composer.updateRememberedValue(titleFactory);
                factory = titleFactory;
            }
            Callback factoryCallback = (Callback) factory;
            // The updater is keyed on the title, language, version label, titleCallback and
            // version, so a new label pushes new text into the existing view.
            boolean updaterInvalid = composer.changed(title) | japaneseBits == 32 | composer.changed(versionLabel) | titleCallbackBits == 2048 | composer.changedInstance(version);
            Object updater = composer.rememberedValue();
            if (updaterInvalid || updater == emptySlot) {
                RowTitleUpdater titleUpdater = new RowTitleUpdater(title, japanese, versionLabel, titleCallback, version);
                composer.updateRememberedValue(titleUpdater);
                updater = titleUpdater;
            }
            LayoutKit.androidView(factoryCallback, textModifier, (Callback) updater, composer, 0, 0);
            // Closes the row node opened for this item.
            composer.end(true);
        } else {
            // Nothing changed, so the composer skips the group's recorded content.
            composer.skipToGroupEnd();
        }
        // A non-null scope can be recomposed later; it stores a lambda that calls this method
        // again with the same arguments and the original changed bits.
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RowUpdate(version, japanese, imageCallback, titleCallback, changed);
        }
    }

    public static ViewportSize unitScale() {
        return new ViewportSize(1.0F, 1.0F);
    }

    /**
     * On API 26 and up the bitmap is created with the sRGB color space. Older platforms use the
     * plain factory with no display metrics and then set the alpha flag on by hand.
     */
    public static BitmapHolder createBitmap(int width, int height, int config) {
        ColorSpaceLike colorSpace = ColorSpaces.SRGB;
        Bitmap.Config bitmapConfig = Bitmaps.toConfig(config);
        Bitmap bitmap;
        if (Build.VERSION.SDK_INT >= 26) {
            bitmap = BitmapApi26.create(width, height, Bitmaps.toConfig(config), ColorSpaceUtils.get(colorSpace));
        } else {
            bitmap = Bitmap.createBitmap((DisplayMetrics) null, width, height, bitmapConfig);
            bitmap.setHasAlpha(true);
        }
        return new BitmapHolder(bitmap);
    }

    /**
     * Composes the apps screen. A titled column holds either an empty message or a lazy list, a
     * return button sits at the bottom, and a blocking spinner overlays everything while loading.
     */
    public static final void AppsScreen(AppDetailsState state, AppDetailsActions actions, Callback itemCallback,
                                        Callback secondaryItemCallback, Action onReturn, UiComposer composer, int changed) {
        BoxAlignment center = BoxAlignments.CENTER;
        // These getClass calls are null checks: a null argument throws NullPointerException before
        // the composer is touched.
        state.getClass();
        boolean japanese = state.japanese;
        actions.getClass();
        itemCallback.getClass();
        secondaryItemCallback.getClass();
        onReturn.getClass();
        composer.startRestartGroup(592014855);
        // Dirty slots: state 4 or 2, itemCallback 256 or 128, secondaryItemCallback 2048 or 1024,
        // onReturn 16384 or 8192. actions gets no slot.
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(itemCallback) ? 256 : 128)
                | (composer.changedInstance(secondaryItemCallback) ? 2048 : 1024) | (composer.changedInstance(onReturn) ? 16384 : 8192);
        // 9346 is 2+128+1024+8192, the "unchanged" bit of each tracked parameter with bit 0 clear.
        // Any other value under the mask means this pass has to compose.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2483) != 9346)) {
            Context context = (Context) composer.consume(CompositionLocals.LocalContext);
            Typeface typeface = AppFontStyler.getInstance().loadTypeface(context);
            String titleText = UiResources.stringResource(japanese ? StringRes.apps_title_jp : StringRes.apps_title_en, composer);
            String returnText = UiResources.stringResource(japanese ? StringRes.apps_return_jp : StringRes.apps_return_en, composer);
            String emptyText = UiResources.stringResource(japanese ? StringRes.apps_empty_jp : StringRes.apps_empty_en, composer);
            FillElement fillMaxSize = LayoutKit.FILL_MAX_SIZE;
            long background = Palette.BACKGROUND;
            ShapeLike rectangle = MiscHelpers.RECTANGLE;
            // The root box fills the screen with the background color and a rectangle shape, then
            // 16 of padding.
            UiModifier rootModifier = SharedUtils.padding(CommonUtils.background(fillMaxSize, background, rectangle), 16.0F);
            BoxAlignment topStart = BoxAlignments.TOP_START;
            BoxMeasurePolicy rootPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            long rootKey = composer.compoundKeyHash;
            int rootKeyHash = (int) (rootKey ^ rootKey >>> 32);
            LocalMap rootLocals = composer.currentCompositionLocalMap();
            UiModifier rootMaterialized = SharedUtils.materialize(composer, rootModifier);
            NodeFactory.COMPANION.getClass();
            NodeConstructor constructor = NodeUpdaters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeUpdaters.SET_MEASURE_POLICY;
            LayoutKit.set(setMeasurePolicy, composer, rootPolicy);
            NodeSetter setLocals = NodeUpdaters.SET_LOCALS;
            LayoutKit.set(setLocals, composer, rootLocals);
            Integer rootHash = rootKeyHash;
            NodeSetter setKeyHash = NodeUpdaters.SET_KEY_HASH;
            LayoutKit.set(setKeyHash, composer, rootHash);
            NodeCallback keyHashCallback = NodeUpdaters.KEY_HASH_CALLBACK;
            LayoutKit.applyKeyHash(composer, keyHashCallback);
            NodeSetter setModifier = NodeUpdaters.SET_MODIFIER;
            LayoutKit.set(setModifier, composer, rootMaterialized);
            BoxAlignments boxScope = BoxAlignments.INSTANCE;
            UiModifier columnModifier = SharedUtils.paddingDefault(fillMaxSize, 64.0F, 7);
            // The column stacks its children 12 apart, centered horizontally, with default padding
            // of 64.
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(12.0F, new ErrorHelper((byte) 2)), BoxAlignments.CENTER_HORIZONTALLY, composer, 6);
            long columnKey = composer.compoundKeyHash;
            LocalMap columnLocals = composer.currentCompositionLocalMap();
            UiModifier columnMaterialized = SharedUtils.materialize(composer, columnModifier);
            composer.startReusableNode();
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutKit.set(setMeasurePolicy, composer, columnPolicy);
            LayoutKit.set(setLocals, composer, columnLocals);
            LayoutKit.set(setKeyHash, composer, columnKeyHash);
            LayoutKit.applyKeyHash(composer, keyHashCallback);
            LayoutKit.set(setModifier, composer, columnMaterialized);
            // The title view takes 70% of the column width.
            UiModifier titleModifier = LayoutKit.fillMaxWidth(new CenteredModifier(), 0.7F);
            boolean typefaceChanged = composer.changedInstance(typeface);
            Object titleFactory = composer.rememberedValue();
            EmptySlot emptySlot = ComposerSlots.EMPTY;
            if (typefaceChanged || titleFactory == emptySlot) {
                titleFactory = new TextViewFactory(typeface, (byte) 0);
                composer.updateRememberedValue(titleFactory);
            }
            Callback titleFactoryCallback = (Callback) titleFactory;
            boolean titleChanged = composer.changed(titleText);
            int stateBits = dirty & 0xe;
            // When the state slot already reads 4, the caller reported a state change, and the ||
            // skips the changedInstance call.
            boolean titleUpdaterInvalid = titleChanged | (stateBits == 4 || composer.changedInstance(state));
            Object titleUpdater = composer.rememberedValue();
            if (titleUpdaterInvalid || titleUpdater == emptySlot) {
                titleUpdater = new TextViewUpdater(titleText, state, (byte) 0);
                composer.updateRememberedValue(titleUpdater);
            }
            LayoutKit.androidView(titleFactoryCallback, titleModifier, (Callback) titleUpdater, composer, 0, 0);
            Modifiers empty = Modifiers.EMPTY;
            // Weight 1 lets the content box take the column height left after the title.
            UiModifier contentModifier = LayoutKit.fillMaxWidth(empty, 1.0F).then(new WeightElement(1.0F, true));
            BoxMeasurePolicy contentPolicy = BoxPolicies.boxMeasurePolicy(topStart, false);
            long contentKey = composer.compoundKeyHash;
            int contentKeyHash = (int) (contentKey ^ contentKey >>> 32);
            LocalMap contentLocals = composer.currentCompositionLocalMap();
            UiModifier contentMaterialized = SharedUtils.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            LayoutKit.set(setMeasurePolicy, composer, contentPolicy);
            LayoutKit.set(setLocals, composer, contentLocals);
            LayoutKit.set(setKeyHash, composer, contentKeyHash);
            LayoutKit.applyKeyHash(composer, keyHashCallback);
            LayoutKit.set(setModifier, composer, contentMaterialized);
            // The empty message and the list use replace groups with different keys, so switching
            // between them replaces the content instead of reusing the wrong slots.
            if (state.empty) {
                composer.startReplaceGroup(1269383039);
                UiModifier emptyModifier = boxScope.align(LayoutKit.fillMaxWidth(empty, 1.0F), center);
                boolean emptyTypefaceChanged = composer.changedInstance(typeface);
                Object emptyFactory = composer.rememberedValue();
                if (emptyTypefaceChanged || emptyFactory == emptySlot) {
                    emptyFactory = new TextViewFactory(typeface, (byte) 1);
                    composer.updateRememberedValue(emptyFactory);
                }
                Callback emptyFactoryCallback = (Callback) emptyFactory;
                boolean emptyUpdaterInvalid = composer.changed(emptyText) | (stateBits == 4 || composer.changedInstance(state));
                Object emptyUpdater = composer.rememberedValue();
                if (emptyUpdaterInvalid || emptyUpdater == emptySlot) {
                    emptyUpdater = new TextViewUpdater(emptyText, state, (byte) 1);
                    composer.updateRememberedValue(emptyUpdater);
                }
                LayoutKit.androidView(emptyFactoryCallback, emptyModifier, (Callback) emptyUpdater, composer, 0, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1270749178);
                UiModifier listModifier = SharedUtils.padding(fillMaxSize, 10.0F);
                SpacedArrangement listArrangement = new SpacedArrangement(8.0F, new ErrorHelper((byte) 2));
                // The list content is rebuilt when itemCallback, state or secondaryItemCallback
                // changed; onReturn has no effect on it.
                int listInvalid = ((dirty & 0x380) == 256 ? 1 : 0) | (stateBits != 4 && !composer.changedInstance(state) ? 0 : 1) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
                Object listContent = composer.rememberedValue();
                if (listInvalid != 0 || listContent == emptySlot) {
                    listContent = new ScreenLambdas(state, itemCallback, secondaryItemCallback, (byte) 1);
                    composer.updateRememberedValue(listContent);
                }
                ListLayouts.lazyColumn(24582, 494, null, listArrangement, null, null, (Callback) listContent, composer, null, listModifier, null, false);
                composer.end(false);
            }
            // The two ends close the content box, then the column; the root box stays open for the
            // button and the overlay.
            composer.end(true);
            composer.end(true);
            // The return button is aligned to the bottom center of the root box and is 48 high.
            UiModifier returnModifier = LayoutKit.height(boxScope.align(empty, BoxAlignments.BOTTOM_CENTER), 48.0F);
            boolean stateChanged = stateBits == 4 || composer.changedInstance(state);
            // The button factory captures onReturn, so it is rebuilt when onReturn (16384 in its
            // slot), the typeface or the state changes.
            boolean returnFactoryInvalid = composer.changedInstance(typeface) | stateChanged | (dirty & 0xe000) == 16384;
            Object returnFactory = composer.rememberedValue();
            if (returnFactoryInvalid || returnFactory == emptySlot) {
                returnFactory = new ScreenLambdas(state, typeface, onReturn, (byte) 2);
                composer.updateRememberedValue(returnFactory);
            }
            Callback returnFactoryCallback = (Callback) returnFactory;
            boolean returnUpdaterInvalid = composer.changed(returnText) | (stateBits == 4 || composer.changedInstance(state));
            Object returnUpdater = composer.rememberedValue();
            if (returnUpdaterInvalid || returnUpdater == emptySlot) {
                returnUpdater = new TextViewUpdater(returnText, state, (byte) 2);
                composer.updateRememberedValue(returnUpdater);
            }
            LayoutKit.androidView(returnFactoryCallback, returnModifier, (Callback) returnUpdater, composer, 0, 0);
            // While loading, a full-size box centers a 72-size background square holding a blocker
            // view and a 32-size circular progress indicator in the accent color.
            if (state.loading) {
                composer.startReplaceGroup(1415130084);
                BoxMeasurePolicy overlayPolicy = BoxPolicies.boxMeasurePolicy(center, false);
                long overlayKey = composer.compoundKeyHash;
                int overlayKeyHash = (int) (overlayKey ^ overlayKey >>> 32);
                LocalMap overlayLocals = composer.currentCompositionLocalMap();
                UiModifier overlayMaterialized = SharedUtils.materialize(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                LayoutKit.set(setMeasurePolicy, composer, overlayPolicy);
                LayoutKit.set(setLocals, composer, overlayLocals);
                LayoutKit.set(setKeyHash, composer, overlayKeyHash);
                LayoutKit.applyKeyHash(composer, keyHashCallback);
                LayoutKit.set(setModifier, composer, overlayMaterialized);
                UiModifier spinnerBoxModifier = CommonUtils.background(LayoutKit.size(empty, 72.0F), background, rectangle);
                BoxMeasurePolicy spinnerPolicy = BoxPolicies.boxMeasurePolicy(center, false);
                long spinnerKey = composer.compoundKeyHash;
                int spinnerKeyHash = (int) (spinnerKey ^ spinnerKey >>> 32);
                LocalMap spinnerLocals = composer.currentCompositionLocalMap();
                UiModifier spinnerMaterialized = SharedUtils.materialize(composer, spinnerBoxModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                LayoutKit.set(setMeasurePolicy, composer, spinnerPolicy);
                LayoutKit.set(setLocals, composer, spinnerLocals);
                LayoutKit.set(setKeyHash, composer, spinnerKeyHash);
                LayoutKit.applyKeyHash(composer, keyHashCallback);
                LayoutKit.set(setModifier, composer, spinnerMaterialized);
                Object blockerFactory = composer.rememberedValue();
                // The blocker factory has no inputs, so it is created only when its slot is empty.
                if (blockerFactory == emptySlot) {
                    blockerFactory = new ViewLambdas((byte) 11);
                    composer.updateRememberedValue(blockerFactory);
                }
                LayoutKit.androidView((Callback) blockerFactory, fillMaxSize, null, composer, 54, 4);
                long accent = Palette.ACCENT;
                ProgressIndicators.circular(LayoutKit.size(empty, 32.0F), accent, 3.0F, 0L, 0, 0.0F, composer, 438);
                // The three ends close the spinner box, the overlay box and then the loading
                // replace group.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1416130485);
                composer.end(false);
            }
            // Closes the root box opened at the top of the composed branch.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionUpdate(state, actions, itemCallback, secondaryItemCallback, onReturn, changed);
        }
    }

    /**
     * Finds the first SemanticsSource among nodes carrying kind bit 8 in the layout node's chain,
     * searching delegates depth-first, and wraps it with the node's semantics properties.
     */
    public static final SemanticsEntry findRelevantNode(LayoutNodeLike layoutNode, boolean mergingEnabled) {
        ChainNode current = (ChainNode) layoutNode.nodeChain.head;
        // aggregateKinds reports whether this node or any after it carries the bit, so a zero here
        // skips the search entirely.
        int aggregate = current.aggregateKinds & 8;
        ChainNode found = null;
        if (aggregate != 0) {
            search: for (; current != null; current = current.child) {
                if ((current.kindSet & 8) != 0) {
                    ChainNode candidate = current;
                    NodeStack stack = null;
                    while (candidate != null) {
                        if (candidate instanceof SemanticsSource) {
                            found = candidate;
                            break search;
                        }
                        // Among a delegating node's delegates with the bit, one match is followed
                        // directly without a stack. With two or more, all of them go onto a stack,
                        // created lazily with room for 16, and are popped in turn.
                        if ((candidate.kindSet & 8) != 0 && candidate instanceof DelegatingChainNode) {
                            ChainNode delegate = ((DelegatingChainNode) candidate).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    if (++matches == 1) {
                                        candidate = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeStack(new ChainNode[16]);
                                        }
                                        if (candidate != null) {
                                            stack.push(candidate);
                                            candidate = null;
                                        }
                                        stack.push(delegate);
                                    }
                                }
                            }
                            if (matches == 1) {
                                continue;
                            }
                        }
                        candidate = InternalUtils.popOrNull(stack);
                    }
                }
                // Stops once no later node in the chain carries the bit.
                if ((current.aggregateKinds & 8) == 0) {
                    break;
                }
            }
        }
        // If no SemanticsSource was found, found is still null and this throws
        // NullPointerException.
        found.getClass();
        ChainNode selfNode = ((ChainNode) (SemanticsSource) found).selfNode;
        SemanticsProps props = layoutNode.getSemanticsProps();
        // A node without semantics properties gets a fresh empty SemanticsProps.
        SemanticsProps config = props == null ? new SemanticsProps() : props;
        return new SemanticsEntry(selfNode, mergingEnabled, layoutNode, config);
    }

    /**
     * Same behavior as arrayListOf: always a new, growable list, with the elements copied.
     */
    public static ArrayList mutableListOf(Object... elements) {
        if (elements.length == 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(new ArrayAsCollection(elements, true));
    }

    /**
     * Mask bit 1 replaces the context with EmptyContext; the deferred is always started in DEFAULT
     * mode, with itself as receiver and completion.
     */
    public static AsyncResult launchDeferred(CoroutineScopeLike scope, CoroutineContextLike context, SuspendBlock block, int mask) {
        CoroutineContextLike combined = ContextUtils.newCoroutineContext(scope, (mask & 1) != 0 ? EmptyContext.INSTANCE : context);
        AsyncResult deferred = new AsyncResult(combined, true);
        deferred.start(StartMode.DEFAULT, deferred, block);
        return deferred;
    }

    /**
     * Binary search over the whole list, which must be sorted in ascending order. It returns the
     * index of a match or -(insertion point + 1). For [1, 3, 5] and key 4, low ends at 2 and the
     * result is -3.
     */
    public static int binarySearch(ArrayList list, Comparable key) {
        int high = list.size();
        list.getClass();
        int size = list.size();
        int low = 0;
        if (high >= 0) {
            if (high > size) {
                throw new IndexOutOfBoundsException("toIndex (" + high + ") is greater than size (" + size + ").");
            }
            high--;
            while (low <= high) {
                // The unsigned shift halves the sum even if it passed Integer.MAX_VALUE.
                int middle = low + high >>> 1;
                int comparison = MiscHelpers.compareValues((Comparable) list.get(middle), key);
                if (comparison < 0) {
                    low = middle + 1;
                    continue;
                }
                if (comparison <= 0) {
                    return middle;
                }
                high = middle - 1;
            }
            low++;
            return -low;
        }
        ErrorHelper.fail(StringConcat.surround("fromIndex (0) is greater than toIndex (", high, ")."));
        return 0;
    }

    /**
     * Marks the state read-only after checkMutable. A non-empty state is returned as is; an empty
     * one is swapped for the shared EMPTY instance.
     */
    public static CoroutineState finalizeState(CoroutineState state) {
        state.checkMutable();
        state.readOnly = true;
        if (state.length > 0) {
            return state;
        }
        return CoroutineState.EMPTY;
    }

    /**
     * Returns a child alignment line's position in this node, or Integer.MIN_VALUE when the line
     * has no value.
     */
    public static final int getAlignmentLine(AlignmentNode node, AlignmentLineKey line) {
        AlignmentNode child = node.getChild();
        if (child == null) {
            Checks.fail("Child of " + node + " cannot be null when calculating alignment line");
        }
        // A value already in the measure result is returned directly; if the key maps to null, the
        // method returns MIN_VALUE.
        if (node.getMeasureResult().getAlignmentLines().containsKey(line)) {
            Integer position = (Integer) node.getMeasureResult().getAlignmentLines().get(line);
            if (position != null) {
                return position;
            }
        } else {
            int value = child.calculateAlignment(line);
            if (value != Integer.MIN_VALUE) {
                // The placing flags are set only for the duration of replace(). The child's
                // position packs x in the high 32 bits and y in the low 32 bits; a horizontal line
                // adds y, a vertical one x.
                child.isPlacingForAlignment = true;
                node.isShallowPlacing = true;
                node.replace();
                child.isPlacingForAlignment = false;
                node.isShallowPlacing = false;
                // With the child at x 10 and y 20 (packed as 0x0000000A00000014), a horizontal
                // line at 5 in the child gives 25 and a vertical one gives 15.
                return value + (int) (line instanceof HorizontalAlignmentLineKey ? child.getPosition() & 0xffffffffL : child.getPosition() >> 32);
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Characters below '~' (126) are looked up in TokenTable.CLASSES; '~' and everything above
     * give 0.
     */
    public static final byte lookupByte(char c) {
        if (c < '~') {
            return TokenTable.CLASSES[c];
        }
        return 0;
    }

    public static void checkBounds(long size, long offset, long byteCount) {
        // OR-ing offset and byteCount is negative if either is negative. Writing size - offset <
        // byteCount, rather than adding, avoids overflow. Size 10, offset 4 and count 7 gives 6 <
        // 7, so it throws.
        if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
    }

    /**
     * Collections report their real size; other iterables get the caller's estimate without being
     * walked.
     */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        iterable.getClass();
        if (iterable instanceof Collection) {
            return ((Collection) iterable).size();
        }
        return defaultSize;
    }

    /**
     * Binary search over the first size sorted keys. A miss, or a slot holding SENTINEL, gives
     * null.
     */
    public static final Object getMapValue(MapHolder holder, int key) {
        holder.getClass();
        int[] keys = holder.keys;
        int index = IntArraySearch.binarySearch(holder.size, key, keys);
        if (index >= 0) {
            Object value = holder.values[index];
            if (value != SENTINEL) {
                return value;
            }
        }
        return null;
    }

    /**
     * Null and empty lists both give the shared EMPTY_ARRAY, so callers must not write into an
     * empty result.
     */
    public static final Wrapper[] toArrayOrEmpty(List list) {
        if (list == null || list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            Wrapper[] wrappers = (Wrapper[]) list.toArray(new Wrapper[0]);
            if (wrappers != null) {
                return wrappers;
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Writes byteCount bytes starting offset bytes into the buffer's chain of segments, where each
     * segment's live data lies between pos and limit.
     */
    public static void writeBufferRange(BufferHolder buffer, long offset, long byteCount, OutputStream out) {
        try {
            checkBounds(buffer.size, offset, byteCount);
            // An empty buffer has no head segment, so a copy of nothing ends here.
            if (byteCount == 0L) {
                return;
            }
            BufferSegment segment = buffer.head;
            // Skip the segments that lie entirely before the offset.
            while (true) {
                // With segments of 4 and 6 bytes and offset 5, the first is skipped, leaving
                // offset 1 in the second.
                long segmentSize = segment.limit - segment.pos;
                if (offset < segmentSize) {
                    break;
                }
                offset -= segmentSize;
                segment = (BufferSegment) segment.next;
            }
            while (byteCount > 0L) {
                // Only the first segment written starts at the leftover offset; offset is then
                // reset so later segments start at pos.
                int start = (int) (segment.pos + offset);
                int count = (int) Math.min(segment.limit - start, byteCount);
                out.write((byte[]) segment.data, start, count);
                byteCount -= (long) count;
                offset = 0L;
                segment = (BufferSegment) segment.next;
            }
        } catch (Throwable thrown) {
            // An IOException from the stream leaves here unchecked and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies the state with only the value replaced; the converter, velocity (in a new FloatSpec),
     * both times and the running flag are carried over.
     */
    public static FloatState copyWithValue(FloatState state, float value) {
        float velocity = ((FloatSpec) state.velocity).value;
        long lastFrameTime = state.lastFrameTime;
        long finishedTime = state.finishedTime;
        boolean running = state.running;
        return new FloatState(state.converter, Float.valueOf(value), new FloatSpec(velocity), lastFrameTime, finishedTime, running);
    }

    public static final ImageLoaderHolder createImageLoader(Context context) {
        ImageLoaderPolicy imageLoaderPolicy = new ImageLoaderPolicy((byte) 3);
        context.getApplicationContext();
        // Below API 31 the cache size is 0 and ImageLoaderCache is not consulted.
        int cacheSize = Build.VERSION.SDK_INT >= 31 ? ImageLoaderCache.INSTANCE.resolve(context) : 0;
        ImageCacheHolder cacheHolder = new ImageCacheHolder(cacheSize);
        return new ImageLoaderHolder(imageLoaderPolicy, cacheHolder);
    }

    public static final boolean pointerIdEquals(long first, long second) {
        return first == second;
    }

    /**
     * Unwraps NestedWrapper layers by recursion; reaching a wrapper that is not a NestedWrapper
     * returns null.
     */
    public static final Cause asError(Wrapper wrapper) {
        wrapper.getClass();
        if (wrapper instanceof NestedWrapper) {
            return asError(((NestedWrapper) wrapper).inner);
        }
        return null;
    }

    /**
     * Asks the platform for its emoji consistency set through reflection. A null result, any
     * element that is not an int[], or any failure, such as the class being absent, gives the
     * empty set.
     */
    public static Set loadEmojiConsistencySet() {
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null)
                    .invoke(null, null);
            if (result == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set) result;
            Iterator iterator = set.iterator();
            do {
                if (!iterator.hasNext()) {
                    return set;
                }
            } while (iterator.next() instanceof int[]);
            set = Collections.EMPTY_SET;
            return set;
        } catch (Throwable e) {
            return Collections.EMPTY_SET;
        }
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the label.
     */
    public static final String hexIdentity(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }

    /**
     * Returns -1 for an empty list.
     */
    public static int lastIndex(List list) {
        list.getClass();
        return list.size() - 1;
    }

    /**
     * Stored byte arrays come back as fresh copies, so changes by the caller don't reach the
     * store. A missing key or null value gives the default.
     */
    public static final Object getOrDefault(ValueStore store, StoreKey key, Serializable defaultValue) {
        store.getClass();
        key.getClass();
        Object value = store.values.get(key);
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            value = Arrays.copyOf(bytes, bytes.length);
        }
        if (value == null) {
            return defaultValue;
        }
        return value;
    }

    /**
     * Climbs from the owner's layout node while its parent has a linked node, each time moving to
     * that linked node. The root holder is then read from the outer coordinator of the node where
     * the climb stopped.
     */
    public static final LayoutNodeRoot findRootLayoutNode(LayoutNodeRoot root) {
        LayoutNodeLike node = root.owner.layoutNode;
        while (true) {
            LayoutNodeLike parent = node.parentNode();
            LayoutNodeLike linked = null;
            if ((parent != null ? parent.linkedNode : null) == null) {
                break;
            }
            LayoutNodeLike parentAgain = node.parentNode();
            if (parentAgain != null) {
                linked = parentAgain.linkedNode;
            }
            linked.getClass();
            LayoutNodeLike currentParent = node.parentNode();
            currentParent.getClass();
            node = currentParent.linkedNode;
            node.getClass();
        }
        LayoutNodeRoot result = ((CoordinatorOwner) node.nodeChain.outerCoordinator).getRootHolder();
        result.getClass();
        return result;
    }

    /**
     * The cast to the type variable is unchecked, so any Throwable, checked ones included, leaves
     * without being declared or wrapped. The RuntimeException return type lets callers write throw
     * sneakyThrow(x) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
