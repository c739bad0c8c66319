/*
 * Comparator that holds many orderings in one class and picks one by kind on every compare call.
 * Each case casts both arguments to its own type, so an instance must only see elements of the
 * type its kind expects, or a ClassCastException follows. Kinds 13 and above, and any other
 * unlisted value, use the keyed-item ordering.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.MapLevel;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
	// Selects which ordering compare() applies
	public final byte kind;

	/**
	 * The MapState argument is ignored, and this constructor always gives kind 8, which orders map
	 * levels.
	 */
	public SortComparator(MapState mapState) {
		this.kind = 8;
	}

	public SortComparator(byte b) {
		this.kind = b;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		switch (this.kind) {
			case 0 -> {
				return ((Number) CompareFunction.INSTANCE.invoke(o1, o2)).intValue();
			}
			case 1 -> {
				FlaggedItem first = (FlaggedItem) o1;
				// The arguments are swapped, so this reverses what ValueUtils.compare gives for
				// the flags taken as 0 or 1.
				return ValueUtils.compare(((FlaggedItem) o2).flagged ? 1 : 0, first.flagged ? 1 : 0);
			}
			case 2 -> {
				File file = (File) o1;
				File file2 = (File) o2;
				long l = file.lastModified();
				long l2 = file2.lastModified();
				// These arguments are swapped too, so later modification times sort first.
				return Long.compare(l2, l);
			}
			case 3 -> {
				File file = (File) o1;
				File file2 = (File) o2;
				String string = file.getName();
				String string2 = file2.getName();
				// Sorts by name in descending order, so "b.txt" comes before "a.txt".
				return string2.compareTo(string);
			}
			case 4 -> {
				File file = (File) o1;
				File file2 = (File) o2;
				String string = file.getName();
				String string2 = file2.getName();
				byte b = FileNaming.PREFIX_LENGTH;
				// A name shorter than PREFIX_LENGTH makes substring throw, so every file name
				// needs at least that many characters. Only the prefix is compared, so names that
				// match in it compare as 0.
				String string3 = string.substring(0, b);
				String string2Short = string2.substring(0, b);
				return string3.compareTo(string2Short);
			}
			case 5 -> {
				byte[] first = (byte[]) o1;
				byte[] second = (byte[]) o2;
				if (first.length != second.length) {
					// A shorter array always sorts first whatever its contents, and only arrays of
					// equal length are compared byte by byte.
					return first.length - second.length;
				}

				for (int i = 0; i < first.length; i++) {
					byte b1 = second[i];
					byte b2 = first[i];
					// Bytes are compared as signed values, so 0xFF, which is -1, sorts before
					// 0x01.
					if (b2 != b1) return b2 - b1;
				}
				return 0;
			}
			case 6 -> {
				OrderedEntry first = (OrderedEntry) o1;
				OrderedEntry second = (OrderedEntry) o2;
				return ValueUtils.compare(first.order, second.order);
			}
			case 7 -> {
				Map.Entry firstEntry = (Map.Entry) o1;
				Map.Entry secondEntry = (Map.Entry) o2;
				Object firstKey = firstEntry.getKey();
				Object secondKey = secondEntry.getKey();
				return ((String)firstKey).compareTo((String) secondKey);
			}
			case 8 -> {
				MapLevel firstLevel = (MapLevel) o1;
				MapLevel secondLevel = (MapLevel) o2;
				return Integer.compare(MapState.levelIndex(firstLevel), MapState.levelIndex(secondLevel));
			}
			case 9 -> {
				SpanItem first = (SpanItem) o1;
				SpanItem second = (SpanItem) o2;
				// Sorts by span length, so a span from 2 to 5 (length 3) comes before one from 0
				// to 4 (length 4).
				return first.end - first.start - (second.end - second.start);
			}
			case 10 -> {
				DrawNode first = (DrawNode) o1;
				DrawNode second = (DrawNode) o2;
				float f = first.layoutState.measureState.zIndex;
				float f2 = second.layoutState.measureState.zIndex;
				// The drawOrder fallback is used only when the two zIndex floats are exactly
				// equal.
				if (f == f2) {
					return ValueUtils.compare(first.drawOrder(), second.drawOrder());
				}
                return Float.compare(f, f2);
            }
			case 11 -> {
				IndexedEntry first = (IndexedEntry) o1;
				IndexedEntry second = (IndexedEntry) o2;
				return ValueUtils.compare(first.index, second.index);
			}
			case 12 -> {
				return ((Number) CompareFunction.INSTANCE.invoke(o1, o2)).intValue();
			}
			default -> {
				// Because of the cast to KeyedItemImpl, the items must be of that class and not
				// just any KeyedItem.
				KeyedItemImpl first = (KeyedItemImpl) ((KeyedItem) o1);
				KeyedItemImpl second = (KeyedItemImpl) ((KeyedItem) o2);
				return first.key.compareTo(second.key);
			}
		}
	}
}
