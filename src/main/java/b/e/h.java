package b.e;

import androidx.collection.SimpleArrayMap;

/**
 * SimpleArrayMap under its short name: d is the size, c(i) the key and e(i) the value at i.
 */
public class h<K, V> extends SimpleArrayMap<K, V> {

    public int d;

    public h() {
        super();
    }

    public h(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        d = size();
        return old;
    }

    public K c(int index) {
        return keyAt(index);
    }

    public V e(int index) {
        return valueAt(index);
    }
}
