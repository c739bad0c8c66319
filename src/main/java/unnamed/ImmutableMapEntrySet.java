/*
 * A read-only entry set over an ImmutableMap. It holds the map, a backing entries array and a
 * size. Iteration, copying and list views all go through entryList(). Membership is decided by
 * looking up in the map, not by scanning the entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapEntrySet extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient int size;
    public final transient Object[] entries;

    public ImmutableMapEntrySet(ImmutableMap immutableMap, Object[] objArr, int i) {
        this.map = immutableMap;
        this.entries = objArr;
        this.size = i;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        return entryList().copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry is contained only when its value is non-null and equals the map's value for
            // its key. For example, key "a" with value 1 matches a map holding a→1; a null value
            // never matches.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ImmutableListIterator listIterator2() {
        return entryList().listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator2();
    }

    @Override
    public final ImmutableAsList asList() {
        return new EntrySetAsList(this);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
