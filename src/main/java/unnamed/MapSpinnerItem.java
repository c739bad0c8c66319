/*
 * Immutable spinner entry that pairs a canonical name with a display name and a parent-entry flag,
 * with value equality over all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MapSpinnerItem {
    public final String canonicalName;
    public final String displayName;
    public final boolean isParentEntry;

    public MapSpinnerItem(String canonicalName, String displayName, boolean isParentEntry) {
        // Calling getClass() throws NullPointerException at once on a null name, so neither name
        // field is ever null.
        canonicalName.getClass();
        displayName.getClass();
        this.canonicalName = canonicalName;
        this.displayName = displayName;
        this.isParentEntry = isParentEntry;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapSpinnerItem)) return false;
        MapSpinnerItem that = (MapSpinnerItem) o;
        return Intrinsics.areEqual(this.canonicalName, that.canonicalName) &&
                Intrinsics.areEqual(this.displayName, that.displayName) &&
                this.isParentEntry == that.isParentEntry;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so items that
        // are equal also hash equally.
        return (canonicalName.hashCode() * 31 + displayName.hashCode()) * 31 + (isParentEntry ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LTTMMapSpinnerItem(canonicalName=" + canonicalName +
                ", displayName=" + displayName +
                ", isParentEntry=" + isParentEntry + ")";
    }
}
