/*
 * TypedHolder is a tagged holder: the byte kind fixed at construction decides what the untyped
 * value field holds, and every method casts value to the one type it needs. A caller may only use
 * the methods that match the kind it built. The kinds cover several areas: header name/value pairs
 * stored as one flat string array, length-prefixed byte output, a depth-sorted set of layout
 * nodes, and memory-cache lookup, key building and writing for an image loader. They also cover
 * creating the API service singleton through a dynamic proxy, handling app-version API responses
 * for a view model or the splash screen, a view-model factory, and compare-and-set load-state
 * updates. The constructor, onFailure, onSuccess and toString switch on kind, so adding a kind
 * means checking all four.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.system.Os;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prirelin.linktothemap.Activities.LTTMSplashActivity;
import com.prirelin.linktothemap.Objects.AppVersion;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class TypedHolder implements EventSink, ObservableFlow, ApiCallback, ViewModelFactory, StateSource, InstanceProvider {

    /**
     * Cached result of createService. It is assigned only after the proxy has been built, so a
     * build that throws leaves it null and the next call tries again.
     */
    public static TypedHolder instance;
    /**
     * Values used in this class include 5 (node set), 13 (headers), 16, 18 (apps view model), 24
     * (image loader), 28 (API service) and 29 (caching client). Kinds the switches do not list
     * fall through to their default branches.
     */
    public final byte kind;
    /**
     * The runtime type depends on kind. Calling a method whose cast does not match the stored
     * object fails with ClassCastException.
     */
    public Object value;

    /**
     * Kinds 5, 22, 23 and 26 get purpose-built values. Every other kind gets a mutable state flow
     * that starts at LoadStates.IDLE, and getCurrentState and updateState rely on that.
     */
    public TypedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                value = new NodeTreeSet(SharedUtils.DEPTH_COMPARATOR);
                return;
            case 22:
                value = androidx.compose.runtime.e.e(Boolean.FALSE);
                return;
            case 23: {
                ManagedStore store = new ManagedStore();
                value = store;
                // The two flags guard the install sequence. A disposed store is left uninstalled,
                // and a store already marked installed is reported through RuntimeChecks.fail
                // before onInstall runs again.
                if (!store.disposed) {
                    if (store.installed) {
                        RuntimeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.onInstall();
                    store.installed = true;
                }
                return;
            }
            case 26:
                value = SharedUtils.channel(16, 1);
                return;
            default:
                value = Flows.mutableStateFlow(LoadStates.IDLE);
                return;
        }
    }

    /**
     * Builds the API service lazily and returns the cached holder on later calls. It wires an HTTP
     * client with a body-level logging interceptor, parses the base URL, and assembles converter
     * and call-adapter lists. It then checks that AppApi is a non-generic interface and wraps it
     * in a proxy stored in a kind-28 holder.
     */
    public static TypedHolder createService() {
        TypedHolder current = TypedHolder.instance;
        if (current == null) {
            TypedHolder holder = new TypedHolder((byte) 28, false);
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.level = LogLevel.BODY;
            ClientConfig config = new ClientConfig((byte) 2);
            ((ArrayList) config.interceptors).add(logging);
            HttpClient okHttpClient = new HttpClient(config);
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            UrlBuilder urlBuilder = new UrlBuilder();
            urlBuilder.parse(null, "https://api-host.example/app/api/");
            ParsedUrl baseUrl = urlBuilder.build();
            ArrayList pathSegments = baseUrl.pathSegments;
            // A base URL that ends in a slash parses to a final empty path segment. Without that
            // slash, the last segment is the final directory name, and the code reaches
            // Failures.throwForValue.
            if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                ConfigBuilder jsonBuilder = new ConfigBuilder((byte) 2);
                JsonMapper mapper = new JsonMapper(jsonBuilder);
                converterFactories.add(new JsonConverterFactory(mapper));
                CallbackExecutor callbackExecutor = PlatformDefaults.callbackExecutor;
                Platform platform = PlatformDefaults.platform;
                // Caller-supplied adapter factories come first (none are added here), followed by
                // the platform defaults for the given callback executor.
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                List defaultAdapterFactories = platform.defaultCallAdapterFactories(callbackExecutor);
                adapterFactories.addAll(defaultAdapterFactories);
                List defaultConverterFactories = platform.defaultConverterFactories();
                int size = defaultConverterFactories.size();
                // The capacity counts the custom converters, one slot for DefaultConverters, and
                // the platform defaults. With one JSON factory and two defaults that gives 1 + 1 +
                // 2 = 4.
                int capacity = converterFactories.size() + 1 + size;
                ArrayList allConverters = new ArrayList<>(capacity);
                // The resulting order is built-in converters first, then the JSON factory, then
                // the platform defaults. The unmodifiable view keeps that order.
                allConverters.add(new DefaultConverters((byte) 0));
                allConverters.addAll(converterFactories);
                allConverters.addAll(defaultConverterFactories);
                List converters = Collections.unmodifiableList(allConverters);
                List adapters = Collections.unmodifiableList(adapterFactories);
                defaultAdapterFactories.size();
                RestClient client = new RestClient();
                client.serviceMethodCache = new ConcurrentHashMap<>();
                client.callFactory = okHttpClient;
                client.baseUrl = baseUrl;
                client.converterFactories = converters;
                client.callAdapterFactories = adapters;
                client.callbackExecutor = callbackExecutor;
                // Only interfaces can be proxied, so any other type goes to
                // Errors.throwIllegalArgument instead.
                if (AppApi.class.isInterface()) {
                    // The API interface and every interface it extends must not be generic.
                    ArrayDeque deque = new ArrayDeque<>(1);
                    deque.add(AppApi.class);
                    // Breadth-first walk of the interface hierarchy. The queue starts with AppApi,
                    // and the interfaces each candidate extends are appended, so every ancestor is
                    // checked once it is reached.
                    while (!deque.isEmpty()) {
                        Class candidate = (Class) deque.removeFirst();
                        if (candidate.getTypeParameters().length != 0) {
                            StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                            builder.append(candidate.getName());
                            // The message names the root API type only when the generic interface
                            // is an ancestor rather than AppApi itself.
                            if (candidate != AppApi.class) {
                                builder.append(" which is an interface of ");
                                builder.append(AppApi.class.getName());
                            }
                            String message = builder.toString();
                            throw new IllegalArgumentException(message);
                        }
                        Collections.addAll(deque, candidate.getInterfaces());
                    }
                    // Each call on the returned AppApi is routed to ApiInvocationHandler, which
                    // holds the client assembled above.
                    holder.value = (AppApi) Proxy.newProxyInstance(AppApi.class.getClassLoader(), new Class[]{AppApi.class}, new ApiInvocationHandler(client));
                    TypedHolder.instance = holder;
                    return holder;
                }
                Errors.throwIllegalArgument("API declarations must be interfaces.");
                return null;
            }
            Failures.throwForValue(baseUrl, "baseUrl must end in /: ");
            return null;
        }
        return current;
    }

    /**
     * Collects every value whose name matches case-insensitively, in array order. For names
     * Set-Cookie=a and set-cookie=b the result is [a, b]. The list is allocated only on the first
     * match, and a name with no match gets the shared empty list.
     */
    public List getHeaderValues(String name) {
        List values = null;

        for (int i = 0; i < this.getHeaderCount(); i++) {
            if (name.equalsIgnoreCase(getHeaderName(i))) {
                if (values == null)
                    values = new ArrayList<>(2);

                values.add(getHeaderValue(i));
            }
        }

        if (values != null)
            return Collections.unmodifiableList(values);

        return Collections.emptyList();
    }

    /**
     * Writes the array length as a prefixed integer with a 7-bit prefix and no flag bits, then the
     * raw bytes.
     */
    public void writeByteArray(ByteBlock value) {
        writeLengthPrefix(value.bytes.length, 127, 0);
        ByteSink sink = (ByteSink) this.value;
        byte[] bytes = value.bytes;
        sink.write(bytes, 0, bytes.length);
    }

    // Writes an integer with a prefix of the given mask, continuing in 7-bit groups.
    public void writeLengthPrefix(int length, int prefixMask, int flags) {
        ByteSink sink = (ByteSink) value;
        // Values below the mask fit in one byte. With mask 127, a length of 100 writes the single
        // byte 100, while 127 itself takes the long path and writes 127 then 0.
        if (length < prefixMask) {
            sink.writeByte(length | flags);
            return;
        }
        sink.writeByte(flags | prefixMask);
        // Subtracts the mask and emits 7 bits at a time, low bits first, with the high bit set on
        // each byte that is followed by another. For 300 with mask 127 the remainder is 173, so
        // the bytes are 127, 173 ((173 & 127) | 128 = 45 | 128), then 1 (173 >>> 7).
        for (length -= prefixMask; length >= 128; length >>>= 7) {
            sink.writeByte((length & 127) | 128);
        }
        sink.writeByte(length);
    }

    public void addNode(LayoutNode node) {
        // Only attached nodes belong in the depth-sorted set. An unattached one is reported
        // through Checks.illegalState before the add.
        if (!node.isAttached()) {
            Checks.illegalState("DepthSortedSet.add called on an unattached node");
        }
        ((NodeTreeSet) value).add(node);
    }

    /**
     * Sends into the channel and passes the suspension marker through so the calling coroutine
     * suspends. Any other outcome is reported as Unit.
     */
    public Object delegateSuspend(PendingEvent state, SuspendFrame frame) {
        return ((EventChannel) TypedHolder.this.value).send(state, frame) == CoroutineMarker.COROUTINE_SUSPENDED ? CoroutineMarker.COROUTINE_SUSPENDED : UnitValue.INSTANCE;
    }

    /**
     * JsonOutput writes into an in-memory StringWriter. An IOException is swallowed, and whatever
     * was written before it is returned.
     */
    public String serialize(Object source) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config = (JsonConfig) this.value;
            JsonOutput output = new JsonOutput(writer, config.adapters, config.namingPolicy, config.serializeNulls, config.htmlSafe);
            output.write(source);
            output.finish();
            output.out.flush();
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    public String getHeaderValueIgnoreCase(String name) {
        String[] namesAndValues = (String[]) value;

        // Walks the flat array backwards two slots at a time, starting at the last name, so the
        // last occurrence of a repeated header wins. For [A, 1, a, 2], looking up "A" returns 2.
        // An empty array skips the loop and returns null.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    @Override
    public BaseViewModel create(Class modelClass) {
        if (modelClass.isAssignableFrom(MapSettingsStore.class)) {
            return new MapSettingsStore((SharedPreferences) this.value);
        }
        Errors.throwIllegalArgument("Unknown ViewModel class: " + modelClass.getName());
        return null;
    }

    @Override
    public void onFailure(ApiCall call, Throwable error) {
        switch (kind) {
            case 18: {
                StateCell uiState = ((AppsViewModel) value).uiState;
                // Retries until compareAndSet succeeds, so an update made concurrently by another
                // thread is re-read rather than overwritten. The new state uses the same empty
                // list and flag that onSuccess produces when nothing is visible.
                while (true) {
                    Object current = uiState.getValue();
                    if (uiState.compareAndSet(current, AppsUiState.copy((AppsUiState) current, false, EmptyList.INSTANCE, true))) {
                        break;
                    }
                }
                return;
            }
            default: {
                LTTMSplashActivity activity = (LTTMSplashActivity) this.value;
                ((ProgressBar) activity.binding.progressBar).setVisibility(8);
                int requestCode = LTTMSplashActivity.REQUEST_CODE;
                Log.e("LTTMSplashActivity", "Failed to retrieve app version response.", error);
                activity.proceed();
                return;
            }
        }
    }

    @Override
    public Object get() {
        Context context = (Context) ((ContextHolder) value).context;
        PathHelper pathHelper = new PathHelper((byte) 26);
        FactoryOptions options = new FactoryOptions((byte) 24);
        return new CompatImpl(context, pathHelper, options, (byte) 10);
    }

    /**
     * Returns the memory-cache entry for key only when reading is enabled and the entry suits this
     * request. Otherwise it returns null and the caller must decode again. The lookup runs under
     * the cache lock, and the suitability checks run afterwards on the copied CacheValue.
     */
    public CacheValue resolveMemoryCacheEntry(LoadRequest request, CacheKey key, TargetSize size, ScaleMode scale) {
        CachePolicy policy = request.memoryCachePolicy;
        Precision precision = request.precision;
        if (policy.readEnabled) {
            MemoryCacheImpl memoryCache = ((ImageLoaderImpl) this.value).getMemoryCache();
            boolean sampledDefault = false;
            CacheValue cached;
            if (memoryCache != null) {
                synchronized (memoryCache.lock) {
                    // The strong LRU map is consulted first. The weak entries are searched only
                    // when it has nothing for the key.
                    StrongEntry strongEntry = (StrongEntry) ((LinkedHashMap) ((LruMap) memoryCache.strongCache.lruCache).entries).get(key);
                    if (strongEntry != null) {
                        cached = new CacheValue(strongEntry.image, strongEntry.extras);
                    } else {
                        cached = null;
                    }

                    if (cached == null) {
                        WeakCacheStore weakCache = memoryCache.weakCache;
                        ArrayList weakEntries = (ArrayList) ((LinkedHashMap) weakCache.entries).get(key);

                        if (weakEntries != null) {
                            int count = weakEntries.size();
                            int index = 0;

                            // Takes the first weak entry whose image has not yet been collected.
                            // Cleared references are skipped, and cleanUpIfNeeded runs after every
                            // weak lookup.
                            while (true) {
                                if (index >= count) {
                                    cached = null;
                                    break;
                                }
                                WeakEntry weakEntry = (WeakEntry) weakEntries.get(index);
                                CachedImage image = (CachedImage) weakEntry.imageRef.get();

                                if (image != null) {
                                    cached = new CacheValue(image, weakEntry.extras);
                                } else {
                                    cached = null;
                                }

                                if (cached != null) {
                                    break;
                                }

                                index++;
                            }

                            weakCache.cleanUpIfNeeded();
                        } else {
                            cached = null;
                        }
                    }

                    // A non-shareable image is removed from the cache so no other request can get
                    // it. The value found here still goes through the checks below.
                    if (cached != null && !cached.image.isShareable()) {
                        memoryCache.remove(key);
                    }
                }
            } else {
                cached = null;
            }

            if (cached != null) {
                CachedImage image = cached.image;
                BitmapImage bitmapImage;
                if (image instanceof BitmapImage) {
                    bitmapImage = (BitmapImage) image;
                } else {
                    bitmapImage = null;
                }

                if (bitmapImage != null) {
                    Bitmap.Config config = bitmapImage.bitmap.getConfig();
                    // A bitmap with no reported config is treated as ARGB_8888. A hardware bitmap
                    // is refused unless the request's allow-hardware extra is true.
                    if (SharedUtils.isHardware(config == null ? Bitmap.Config.ARGB_8888 : config) && !(Boolean) RequestOptions.getExtra(request, ImageExtras.allowHardwareKey)) {
                        return null;
                    }
                }

                String sizeKey = (String) key.extras.get("coil#size");
                // Keys built with a size extra (see createMemoryCacheKey) match only the identical
                // size string. Any other size misses.
                if (sizeKey != null) {
                    if (!sizeKey.equals(size.toString())) {
                        return null;
                    }
                } else {
                    Object sampledValue = cached.extras.get("coil#is_sampled");
                    Boolean sampled;
                    if (sampledValue instanceof Boolean) {
                        sampled = (Boolean) sampledValue;
                    } else {
                        sampled = null;
                    }

                    // The size check runs when the entry is marked sampled, or when a concrete
                    // size is requested with a precision other than INEXACT. An unsampled entry
                    // requested at ORIGINAL size passes without a size check.
                    if ((sampled != null ? sampled.booleanValue() : sampledDefault) || !ObjectChecks.areEqual(size, TargetSize.ORIGINAL) && precision != Precision.INEXACT) {
                        int imageWidth = image.getWidth();
                        int imageHeight = image.getHeight();

                        TargetSize maxSize;
                        if (image instanceof BitmapImage) {
                            maxSize = (TargetSize) RequestOptions.getExtra(request, RequestExtras.maxSizeKey);
                        } else {
                            maxSize = TargetSize.ORIGINAL;
                        }

                        Dimension requestedWidth = size.width;
                        // A non-pixel dimension counts as unbounded (Integer.MAX_VALUE). The
                        // target for each side is the smaller of the requested size and the
                        // request's max size, which only applies to bitmaps.
                        int widthLimit = requestedWidth instanceof PixelDimension ? ((PixelDimension) requestedWidth).px : Integer.MAX_VALUE;
                        Dimension maxWidth = maxSize.width;
                        int targetWidth = Math.min(widthLimit, maxWidth instanceof PixelDimension ? ((PixelDimension) maxWidth).px : Integer.MAX_VALUE);

                        Dimension requestedHeight = size.height;
                        int heightLimit = requestedHeight instanceof PixelDimension ? ((PixelDimension) requestedHeight).px : Integer.MAX_VALUE;
                        Dimension maxHeight = maxSize.height;
                        int targetHeight = Math.min(heightLimit, maxHeight instanceof PixelDimension ? ((PixelDimension) maxHeight).px : Integer.MAX_VALUE);

                        double multiplier = (double) targetWidth / imageWidth;
                        double heightMultiplier = (double) targetHeight / imageHeight;

                        // If either side is unbounded the comparison falls back to FIT. Ordinal 0
                        // keeps the larger of the two ratios and ordinal 1 the smaller. For a
                        // 100x200 image and a 50x50 target the ratios are 0.5 and 0.25: ordinal 0
                        // keeps 0.5 with difference |50 - 100| = 50, and ordinal 1 keeps 0.25 with
                        // difference |50 - 200| = 150.
                        int ordinal = (targetWidth != Integer.MAX_VALUE && targetHeight != Integer.MAX_VALUE ? scale : ScaleMode.FIT).ordinal();

                        int difference;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Errors.throwNoWhenBranch();
                                return null;
                            }
                            if (multiplier < heightMultiplier) {
                                difference = Math.abs(targetWidth - imageWidth);
                            } else {
                                difference = Math.abs(targetHeight - imageHeight);
                                multiplier = heightMultiplier;
                            }
                        } else if (multiplier > heightMultiplier) {
                            difference = Math.abs(targetWidth - imageWidth);
                        } else {
                            difference = Math.abs(targetHeight - imageHeight);
                            multiplier = heightMultiplier;
                        }

                        // A difference of at most one pixel is accepted outright. Beyond that,
                        // precision ordinal 0 needs a ratio of exactly 1.0, and ordinal 1 accepts
                        // any ratio up to 1.0, meaning the cached image is at least as large as
                        // needed. In the example above both ratios pass under ordinal 1.
                        if (difference > 1) {
                            int precisionOrdinal = precision.ordinal();

                            if (precisionOrdinal != 0) {
                                if (precisionOrdinal != 1) {
                                    Errors.throwNoWhenBranch();
                                    return null;
                                }
                                if (!(multiplier <= 1.0)) {
                                    return null;
                                }
                            } else if (multiplier != 1.0) {
                                return null;
                            }
                        }
                    }
                }

                return cached;
            }
        }

        return null;
    }

    @Override
    public Object executeSuspend(ValueCollector collector, SuspendFrame frame) {
        Object result = ((FlowAdapter) this.value).executeSuspend(
                new CollectorWrapper(collector, (byte) 0),
                frame
        );
        return result == CoroutineMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
    }

    @Override
    public BaseViewModel create(Class modelClass, ModelExtras extras) {
        return this.create(modelClass);
    }

    public LoadState getCurrentState() {
        return (LoadState) ((StateCell) this.value).getValue();
    }

    /**
     * When TextCompat already reports load state 1, a constant true state is returned and no
     * callback is registered. Otherwise a false state is handed to LoadCallback together with this
     * holder to change later.
     */
    public StateValue createDeferredState() {
        TextCompat compat = TextCompat.get();
        if (compat.getLoadState() == 1) {
            return new ConstantState(true);
        }
        MutableStateValue state = androidx.compose.runtime.e.e(Boolean.FALSE);
        compat.registerInitCallback(new LoadCallback(state, this));
        return state;
    }

    public String getHeaderName(int i) {
        // Names sit at even indexes, so header i's name is at 2 * i. The j >= 0 test rejects
        // negative indexes, and anything past the end returns null.
        int j = i * 2;

        if (j >= 0) {
            String[] namesAndValues = (String[]) value;
            if (j < namesAndValues.length) {
                return namesAndValues[j];
            }
        }

        return null;
    }

    @Override
    public BaseViewModel createWithExtras(ModelClassRef modelClass, ModelExtras extras) {
        return ViewModelFactories.createDefault(this, modelClass, extras);
    }

    /**
     * Copies the flat name/value array into a new builder, the reverse of the ConfigBuilder
     * constructor. Edits to the builder leave this holder unchanged.
     */
    public ConfigBuilder buildHeaders() {
        ConfigBuilder builder = new ConfigBuilder((byte) 1);
        List list = Arrays.asList((String[]) this.value);
        builder.entries.addAll(list);
        return builder;
    }

    /**
     * Returns null when the memory cache is disabled or no keyer yields a key. Keyers are tried in
     * registration order. A keyer whose class matches data but returns null passes the turn to the
     * next one, and the first non-null key wins.
     */
    public CacheKey createMemoryCacheKey(LoadRequest request, Object data, ImageOptions options, RequestListener listener) {
        CachePolicy policy = request.memoryCachePolicy;
        Map extras = request.memoryCacheKeyExtras;
        if (policy != CachePolicy.DISABLED) {
            List keyers = ((ImageLoaderImpl) this.value).components.keyers;
            int count = keyers.size();
            int index = 0;
            String cacheKey;
            while (true) {
                if (index >= count) {
                    cacheKey = null;
                    break;
                }
                KeyerEntry entry = (KeyerEntry) keyers.get(index);
                UriKeyer keyer = (UriKeyer) entry.first;
                if (((ModelClassRef) entry.second).isInstance(data)) {
                    switch (keyer.type) {
                        case 0: {
                            ParsedUri uri = (ParsedUri) data;
                            // Only resource URIs are keyed here. Adding the night-mode bits of
                            // uiMode (mask 0x30) gives the same resource separate keys for day and
                            // night, for example a ":32" suffix in night mode.
                            if (ObjectChecks.areEqual(uri.scheme, "android.resource")) {
                                String text = String.valueOf(uri);
                                Configuration configuration = options.context.getResources().getConfiguration();
                                Bitmap.Config[] validConfigs = BitmapConfigs.VALID_CONFIGS;
                                // Resources can differ between night and day mode.
                                cacheKey = text + ":" + (configuration.uiMode & 0x30);
                                break;
                            }
                            cacheKey = null;
                            break;
                        }
                        case 1: {
                            ParsedUri uri = (ParsedUri) data;
                            String scheme = uri.scheme;
                            // Only file URIs, or scheme-less URIs with a path, are handled.
                            // Bundled asset files, and requests whose append-modified option is
                            // off, get no key from this keyer.
                            if (scheme != null && !scheme.equals("file") || uri.path == null) {
                                cacheKey = null;
                                break;
                            }
                            Bitmap.Config[] validConfigs = BitmapConfigs.VALID_CONFIGS;
                            if (ObjectChecks.areEqual(uri.scheme, "file") && ObjectChecks.areEqual(Lists.firstOrNull(UriUtils.pathSegments(uri)), "android_asset")
                                    || !(Boolean) RequestOptions.getOption(options, RequestExtras.appendModifiedKey)) {
                                cacheKey = null;
                                break;
                            }
                            String filePath = UriUtils.filePath(uri);
                            if (filePath != null) {
                                FileSystem fileSystem = options.fileSystem;
                                String separator = FilePath.DIRECTORY_SEPARATOR;
                                Long lastModified = (Long) fileSystem.getMetadata(PathHelper.toPath(filePath)).lastModifiedMillis;
                                // Appending the file's last-modified time makes the key change
                                // when the file changes on disk.
                                cacheKey = uri + "-" + lastModified;
                                break;
                            }
                            cacheKey = null;
                            break;
                        }
                        default:
                            // Any other keyer type keys by the URI's text as-is.
                            cacheKey = ((ParsedUri) data).text;
                            break;
                    }
                    if (cacheKey != null) {
                        break;
                    }
                }
                index++;
            }
            if (cacheKey == null) {
                return null;
            }
            // With transformations present, the target size is folded into a copy of the extras,
            // so results transformed at different sizes get different keys. The request's own map
            // is left untouched. resolveMemoryCacheEntry checks this size extra.
            if (!((List) RequestOptions.getExtra(request, RequestExtras.transformationsKey)).isEmpty()) {
                Map keyExtras = new LinkedHashMap<>(extras);
                keyExtras.put("coil#size", options.size.toString());
                return new CacheKey(cacheKey, keyExtras);
            }
            return new CacheKey(cacheKey, extras);
        }
        return null;
    }

    public void flushCache() {
        ((FragmentRegistry) value).controller.execute();
    }

    public boolean removeNode(LayoutNode node) {
        // Same attachment precondition as addNode. The result tells whether the set held the node.
        if (!node.isAttached()) {
            Checks.illegalState("DepthSortedSet.remove called on an unattached node");
        }
        return ((NodeTreeSet) value).remove(node);
    }

    public boolean writeToCache(CacheKey key, LoadRequest request, DecodeResult result) {
        // Writes only when there is a key, writing is allowed and the image is shareable. It
        // returns false in those cases and when the loader has no memory cache.
        if (key != null && request.memoryCachePolicy.writeEnabled && result.image.isShareable()) {
            MemoryCacheImpl memoryCache = ((ImageLoaderImpl) this.value).getMemoryCache();

            if (memoryCache != null) {
                Map extras = new LinkedHashMap();
                // Records the sampled flag that resolveMemoryCacheEntry reads back. The disk cache
                // key is added only when one exists.
                extras.put("coil#is_sampled", result.isSampled);
                String diskCacheKey = result.diskCacheKey;

                if (diskCacheKey != null) extras.put("coil#disk_cache_key", diskCacheKey);

                CachedImage image = result.image;
                // The immutable copy is made before taking the lock, so the critical section
                // covers only the size check and the put.
                Map immutableExtras = MapUtils.copyOf(extras);

                synchronized (memoryCache.lock) {
                    long imageSize = image.getSize();
                    // A negative size throws IllegalStateException while the lock is held, and
                    // nothing is stored.
                    if (imageSize < 0L) {
                        String message = "Image size must be non-negative: " + imageSize;
                        throw new IllegalStateException(message.toString());
                    }

                    memoryCache.strongCache.put(key, image, immutableExtras, imageSize);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        // Kind 13 renders one "name: value" line per header in array order. Kind 5 uses the set's
        // own text, and other kinds use Object's default.
        switch (kind) {
            case 5:
                return ((NodeTreeSet) value).toString();
            case 13: {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < getHeaderCount(); i++) {
                    builder.append(getHeaderName(i));
                    builder.append(": ");
                    builder.append(getHeaderValue(i));
                    builder.append("\n");
                }
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }

    public int getHeaderCount() {
        // Integer division by two, so a trailing name without a value is not counted: a
        // five-element array reports 2 headers.
        return ((String[]) value).length / 2;
    }

    @Override
    public void onSuccess(ApiCall call, ApiResponse response) {
        switch (this.kind) {
            case 18: {
                // A missing body is treated as an empty list. Only versions with showApp set are
                // kept, and the empty flag is set when the filter leaves nothing.
                Iterable body = (List) response.body;
                Iterable versions = body == null ? EmptyList.INSTANCE : body;
                ArrayList<Object> visible = new ArrayList<>();

                for (Object version : versions) {
                    if (((AppVersion) version).showApp) {
                        visible.add(version);
                    }
                }

                StateCell uiState = ((AppsViewModel) value).uiState;
                while (true) {
                    Object current = uiState.getValue();

                    if (uiState.compareAndSet(current, AppsUiState.copy((AppsUiState) current, false, visible, visible.isEmpty())))
                        break;
                }
                return;
            }
            default: {
                LTTMSplashActivity activity = (LTTMSplashActivity) this.value;
                ((ProgressBar) activity.binding.progressBar).setVisibility(8);
                List body = (List) response.body;
                // An empty or missing body, no entry for this package, or no newer version code
                // all lead to proceed with no dialog.
                if (body != null && !body.isEmpty()) {
                    Iterator iterator = body.iterator();
                    AppVersion version;
                    // Find the entry describing this app.
                    do {
                        if (!iterator.hasNext()) {
                            activity.proceed();
                            return;
                        }
                        version = (AppVersion) iterator.next();
                    } while (!version.applicationId.equals(activity.getPackageName()));
                    if (version.versionCode > activity.getVersionCode()) {
                        // The update link prefers the APK URL, then the web URL, then a fixed
                        // page.
                        String apkUrl = version.apkUrl;
                        if (apkUrl != null) {
                            activity.updateUrl = apkUrl;
                        } else {
                            String webUrl = version.webUrl;
                            if (webUrl != null) {
                                activity.updateUrl = webUrl;
                            } else {
                                activity.updateUrl = "https://api-host.example/blog/apps/link-to-the-map/";
                            }
                        }
                        // The dialog is forced when the entry demands it or the installed version
                        // is below minVersionCode. With installed 10, latest 12 and minimum 11 the
                        // update is forced; with minimum 9 it is optional.
                        if (!version.forceUpdate && version.minVersionCode <= activity.getVersionCode()) {
                            activity.showUpdateDialog(false);
                            return;
                        }
                        activity.showUpdateDialog(true);
                        return;
                    }
                    activity.proceed();
                    return;
                }
                activity.proceed();
                return;
            }
        }
    }

    /**
     * Runs the runnable directly on the calling thread. If it throws, the failure is passed to
     * Tracing.recordFailure before the finally block deals with the executor.
     */
    public void runSafely(Runnable runnable, String sectionName) {
        DirectExecutor executor = DirectExecutor.INSTANCE;
        TraceConfig trace = TraceConfig.INSTANCE;
        TraceSettings settings = trace.settings;
        if (Boolean.FALSE) {
            ThreadRegistry registry = trace.threadRegistry;
            Thread thread = Thread.currentThread();
            long id = thread.getId();
            ThreadRecord record = registry.current;
            ThreadRecord previous = registry.previous;
            if (record == null || record.threadId != id) {
                if (previous != null && previous.threadId == id) {
                    record = previous;
                } else {
                    record = registry.register(id, Os.gettid(), thread.getName());
                    registry.previous = registry.current;
                    registry.current = record;
                }
            }
            record.state.getClass();
            record.state.getClass();
            PageFragment fragment = (PageFragment) this.value;
            fragment.owner.getClass();
            FragmentRegistry manager = fragment.manager;
            if (manager != null) {
                HostCallbacks host = (HostCallbacks) manager.host;
            }
            int containerId = fragment.containerId;
            if (containerId != 0) {
                Integer.toHexString(containerId);
            }
        }
        try {
            runnable.run();
        } catch (Throwable error) {
            try {
                sectionName.concat(".exception");
                Tracing.recordFailure(trace, error);
                throw null;
            } finally {
                if (!(executor instanceof AutoCloseable)) {
                    if (!((Object) executor instanceof ExecutorService)) {
                        Failures.onUnclosable();
                        return;
                    }
                    ExecutorUtils.close((ExecutorService) (Object) executor);
                }
            }
        }
        // After a normal run, an AutoCloseable executor is left as is, an ExecutorService is
        // closed through ExecutorUtils, and any other executor is reported to
        // Failures.onUnclosable.
        if (executor instanceof AutoCloseable) {
            return;
        }
        if ((Object) executor instanceof ExecutorService) {
            ExecutorUtils.close((ExecutorService) (Object) executor);
            return;
        }
        Failures.onUnclosable();
    }

    public void unregister(PendingEvent it) {
        // Hands the event to the channel's offer, unlike delegateSuspend, which goes through send
        // and can report suspension.
        EventChannel channel = (EventChannel) this.value;
        channel.offer(it);
    }

    public void updateState(LoadState value) {
        StateCell state = (StateCell) this.value;
        Object previous;
        LoadState next;
        // Compare-and-set loop. A reset or IDLE current state is replaced by the new value, a
        // loading state only by a higher level, and a failed state is kept. Each continue jumps to
        // the loop condition with next still equal to the current state, so the CAS writes the
        // same object back. The loop therefore ends unless another thread changed the state in
        // between. Example: loading at level 2 ignores level 1 but takes level 3.
        do {
            Object current;
            previous = current = state.getValue();
            next = (LoadState) current;
            if (next instanceof ResetState ? false : !ObjectChecks.areEqual(next, LoadStates.IDLE)) {
                if (!(next instanceof LoadingState)) {
                    if (next instanceof FailedState) {
                        continue;
                    }
                    // Any state type not handled above is reported through
                    // Errors.throwNoWhenBranch.
                    Errors.throwNoWhenBranch();
                    return;
                }
                if (value.level <= next.level) {
                    continue;
                }
            }
            next = value;
        } while (!state.compareAndSet(previous, next));
    }

    public String getHeaderValue(int i) {
        // Values sit at odd indexes, so header i's value is at 2 * i + 1. Negative or out-of-range
        // indexes return null.
        int j = i * 2 + 1;

        if (j >= 0) {
            String[] namesAndValues = (String[]) value;
            if (j < namesAndValues.length) {
                return namesAndValues[j];
            }
        }
        return null;
    }

    /**
     * General form used when the caller already has the object that the kind expects.
     */
    public TypedHolder(Object value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * value starts null. createService builds the kind-28 holder this way and assigns the proxy
     * before publishing it.
     */
    public TypedHolder(byte kind, boolean instance) {
        this.kind = kind;
    }

    public TypedHolder(ImageLoaderImpl imageLoader, FlowAdapter sk) {
        kind = 24;
        value = imageLoader;
    }

    /**
     * toArray fills a new array, so later changes to the builder's entries do not reach this
     * header list.
     */
    public TypedHolder(ConfigBuilder s) {
        kind = 13;
        ArrayList entries = s.entries;
        value = (String[]) entries.toArray(new String[entries.size()]);
    }

    public TypedHolder(View view) {
        // Kind 16 keeps the view itself as value.
        kind = 16;
        value = view;
        ViewCallback callback = new ViewCallback(this, (byte) 4);
        Lazies.lazy(LazyMode.NONE, callback);
    }

    public TypedHolder(TextView view) {
        kind = 10;
        value = new TextViewHelper(view);
    }

    public TypedHolder(EditText editText) {
        kind = 9;
        value = new FlowAdapter(editText, (byte) 19);
    }

    public TypedHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 15;
        // From API 25 onward the wrapper type is used. Older versions get CompatImpl built from
        // the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            value = new ContentInfoWrapper(contentUri, description, linkUri);
        } else {
            value = new CompatImpl(contentUri, description, linkUri, (byte) 17);
        }
    }

    /**
     * Kind 29 builds a caching HTTP client. The disk cache directory lives under the app's cache
     * directory and is created if missing, and its size limit is computed from that directory.
     */
    public TypedHolder(Context c) {
        kind = 29;
        File cacheDir = new File(c.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        long maxSize = CacheUtils.calculateDiskCacheSize(cacheDir);
        ClientBuilder builder = new ClientBuilder();
        try {
            if (false) {
                throw (IOException) null;
            }
            // If the disk cache cannot be created, the IOException is swallowed and the client is
            // built without a cache.
            builder.cache = new DiskCache(cacheDir, maxSize);
        } catch (IOException ignored) {
        }
        value = new CachingClient(builder);
    }
}
