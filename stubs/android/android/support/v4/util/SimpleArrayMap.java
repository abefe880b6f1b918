/* Stand-in for the Android support library's SimpleArrayMap (Glide 4 builds its option maps on it): keys and values kept in insertion order, found by equals. */
package android.support.v4.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries stay in insertion order and lookups scan linearly here; the library's SimpleArrayMap
 * keeps keys sorted by hash code and binary-searches them, so index order differs.
 */
public class SimpleArrayMap<K, V> {
    final List<K> keys = new ArrayList<>();
    final List<V> values = new ArrayList<>();

    public int size() {
        return keys.size();
    }

    public int indexOfKey(Object key) {
        return keys.indexOf(key);
    }

    public boolean containsKey(Object key) {
        return keys.contains(key);
    }

    public V get(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : values.get(index);
    }

    public K keyAt(int index) {
        return keys.get(index);
    }

    public V valueAt(int index) {
        return values.get(index);
    }

    public V setValueAt(int index, V value) {
        return values.set(index, value);
    }

    public V put(K key, V value) {
        int index = keys.indexOf(key);
        if (index >= 0) {
            return values.set(index, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> array) {
        for (int i = 0; i < array.size(); i++) {
            put(array.keyAt(i), array.valueAt(i));
        }
    }

    public V remove(Object key) {
        int index = keys.indexOf(key);
        return index < 0 ? null : removeAt(index);
    }

    public V removeAt(int index) {
        keys.remove(index);
        return values.remove(index);
    }

    public void clear() {
        keys.clear();
        values.clear();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Only another SimpleArrayMap can be equal here; the library's equals also compares
        // against any java.util.Map.
        if (!(object instanceof SimpleArrayMap)) {
            return false;
        }
        SimpleArrayMap<?, ?> other = (SimpleArrayMap<?, ?>) object;
        if (size() != other.size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            int index = other.indexOfKey(keyAt(i));
            if (index < 0 || !java.util.Objects.equals(valueAt(i), other.valueAt(index))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size(); i++) {
            result += java.util.Objects.hashCode(keyAt(i)) ^ java.util.Objects.hashCode(valueAt(i));
        }
        return result;
    }
}
