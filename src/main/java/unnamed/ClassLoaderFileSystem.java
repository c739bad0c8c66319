/*
 * Presents a class loader's resources as a read-only FileStore rooted at "/". Each lookup first
 * turns the given path into text relative to the root. openForReading, listChildren and
 * readMetadata then try each (store, base path) pair from the lazily built roots list in order,
 * while openSource asks the class loader for a resource URL. Paths rejected by
 * AppUiHelpers.isNotClassFile are treated as missing and are left out of child listings. Every
 * write operation throws an IOException naming this store.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class ClassLoaderFileSystem extends FileStore
{
	/**
	 * Every incoming path is resolved against this root and then made relative to it, which gives
	 * the text appended to each base or passed to the class loader.
	 */
	public static final StoragePath rootPath = PathParser.parse("/");
	public final ClassLoader classLoader;
	public final FileStore fallback;
	/**
	 * Holds a List of PairValue entries, each with a FileStore first and a base StoragePath
	 * second, which the lookup methods walk in order.
	 */
	public final LazyValue roots;

	public ClassLoaderFileSystem(ClassLoader classLoader) {
		super();
		this.classLoader = classLoader;
		this.fallback = FileStore.SYSTEM;
		// The roots list is built on the first roots.getValue() call, not in the constructor.
		this.roots = new LazyValue(new InitializerLambda(this, (byte) 17));
	}

		@Override
		public final OpenFileHandle openForReading(StoragePath file) {
			if (AppUiHelpers.isNotClassFile(file)) {
				// The third resolve argument is true here, in listChildren and in readMetadata,
				// but false in openSource.
				String relative = PathResolution.resolve(ClassLoaderFileSystem.rootPath, file, true).relativeTo(ClassLoaderFileSystem.rootPath).encoded.asText();
				// Roots are tried in list order and the first store that opens the file wins; a
				// FileNotFoundException from one root moves on to the next, while any other
				// failure propagates.
				for (PairValue root : (List<PairValue>) this.roots.getValue()) {
					FileStore store = (FileStore) root.first;
					StoragePath base = (StoragePath) root.second;
					try {
						// keeps the checked catch below legal
						if (false) {
							throw (FileNotFoundException) null;
						}
						return store.openForReading(base.resolve(relative));
					}
					catch (FileNotFoundException e) {
					}
				}
				// Reached when every root reported the file missing, or when the roots list is
				// empty.
				FileErrors.throwNotFound(file, "file not found: ");
				return null;
			}
			FileErrors.throwNotFound(file, "file not found: ");
			return null;
		}

		@Override
		public final DataSink openSink(StoragePath file, boolean mustCreate) {
			// Writing is refused with an IOException thrown through sneakyThrow, because this
			// override declares no checked exceptions.
			throw sneakyThrow(new IOException(this + " is read-only"));
		}

		@Override
		public final DataSource openSource(StoragePath file) {
			if (AppUiHelpers.isNotClassFile(file)) {
				String relative = PathResolution.resolve(ClassLoaderFileSystem.rootPath, file, false).relativeTo(ClassLoaderFileSystem.rootPath).encoded.asText();
				// Unlike the other reads, this asks the class loader directly instead of walking
				// the roots list.
				URL resource = this.classLoader.getResource(relative);
				if (resource != null) {
					try {
						URLConnection connection = resource.openConnection();
						if (connection instanceof JarURLConnection) {
							((JarURLConnection) connection).setUseCaches(false);
						}
						InputStream inputStream = connection.getInputStream();
						return StreamAdapters.fromInputStream(inputStream);
					}
					catch (IOException e) {
						// The IOException from opening the connection is rethrown as is, without
						// being declared.
						throw sneakyThrow(e);
					}
				}
				else {
					FileErrors.throwNotFound(file, "file not found: ");
					return null;
				}
			}
			else {
				FileErrors.throwNotFound(file, "file not found: ");
				return null;
			}
		}

		@Override
		public final DataSink openAppendSink(StoragePath file) {
			throw sneakyThrow(new IOException(this + " is read-only"));
		}

		@Override
		public final void move(StoragePath source, StoragePath target) {
			throw sneakyThrow(new IOException(this + " is read-only"));
		}

		@Override
		public final void remove(StoragePath path) {
			throw sneakyThrow(new IOException(this + " is read-only"));
		}

		@Override
		public final List listChildren(StoragePath dir) {
			// The listing is the union of the same relative directory across all roots; the
			// LinkedHashSet drops duplicate paths and keeps first-seen order, so a name found in
			// two roots appears once.
			String relative = PathResolution.resolve(ClassLoaderFileSystem.rootPath, dir, true).relativeTo(ClassLoaderFileSystem.rootPath).encoded.asText();
			LinkedHashSet result = new LinkedHashSet<>();
			boolean foundAny = false;
			for (PairValue root : (List<PairValue>) this.roots.getValue()) {
				FileStore store = (FileStore) root.first;
				StoragePath base = (StoragePath) root.second;
				try {
					// keeps the checked catch below legal
					if (false) {
						throw (IOException) null;
					}
					// Any IOException from a root, including one for a missing directory, just
					// skips that root.
					Iterable children = store.listChildren(base.resolve(relative));
					ArrayList kept = new ArrayList<>();
					for (Object child : children) {
						if (AppUiHelpers.isNotClassFile((StoragePath) child)) {
							kept.add(child);
						}
					}
					ArrayList mapped = new ArrayList<>(AppUiHelpers.sizeOrDefault(kept, 10));
					for (Object child : kept) {
						StoragePath path = (StoragePath) child;
						String baseText = base.encoded.asText();
						// The base prefix is cut from each child's text and backslashes become
						// slashes, so child "C:\res\img\a.png" under base "C:\res" becomes
						// "/img/a.png" before it is resolved against the root.
						String name = StringOps.removePrefix(path.encoded.asText(), baseText).replace('\\', '/');
						mapped.add(ClassLoaderFileSystem.rootPath.resolve(name));
					}
					CollectionOps.addAll(mapped, result);
					// This is set once any root lists the directory, even with no kept children,
					// so an empty directory gives an empty list rather than not found.
					foundAny = true;
				}
				catch (IOException e) {
				}
			}
			if (foundAny) {
				return ListOps.toList(result);
			}
			else {
				FileErrors.throwNotFound(dir, "file not found: ");
				return null;
			}
		}

		@Override
		public final PathMetadata readMetadata(StoragePath path) {
			if (AppUiHelpers.isNotClassFile(path)) {
				String relative = PathResolution.resolve(ClassLoaderFileSystem.rootPath, path, true).relativeTo(ClassLoaderFileSystem.rootPath).encoded.asText();
				for (PairValue root : (List<PairValue>) this.roots.getValue()) {
					// The first root that returns non-null metadata wins; no exception is caught
					// here, and a miss in every root, or a rejected path, returns null rather than
					// throwing.
					PathMetadata metadata = ((FileStore) root.first).readMetadata(((StoragePath) root.second).resolve(relative));
					if (metadata != null) {
						return metadata;
					}
				}
				return null;
			}
			else {
				return null;
			}
		}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because T is erased, the cast has no effect at run time and the original throwable is
		// thrown unchanged; the RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
