/*
 * Comparator that orders map levels from the lowest basement upwards, by MapState.levelIndex.
 * Both arguments must be MapLevel values, or a ClassCastException follows.
 */
package unnamed;

import com.prirelin.linktothemap.Objects.MapLevel;

import java.util.Comparator;

public final class SortComparator implements Comparator {
	// The MapState argument is ignored: the order comes from the static MapState.levelIndex.
	public SortComparator(MapState mapState) {
	}

	@Override
	public final int compare(Object o1, Object o2) {
		MapLevel firstLevel = (MapLevel) o1;
		MapLevel secondLevel = (MapLevel) o2;
		return Integer.compare(MapState.levelIndex(firstLevel), MapState.levelIndex(secondLevel));
	}
}
