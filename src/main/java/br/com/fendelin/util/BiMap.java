/*
 * Two-way one-to-one map backed by two HashMaps that are kept as mirrors, so either side can be
 * looked up in constant time. Every mutating method updates both maps together; size is read from
 * the key map alone, which is correct only while that mirroring holds.
 */
package br.com.fendelin.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BiMap<K, V> {

    private final Map<K, V> keyToValue = new HashMap<>();
    private final Map<V, K> valueToKey = new HashMap<>();

    public boolean containsKey(K key) {
        return keyToValue.containsKey(key);
    }

    public boolean containsValue(V value) {
        return valueToKey.containsKey(value);
    }

    public void put(K key, V value) {
        // Removing any old entry for this key and any old entry for this value keeps the pairing
        // one-to-one; for example, put(a,1) then put(b,1) leaves only b↔1.
        removeValue(key);
        removeKey(value);
        keyToValue.put(key, value);
        valueToKey.put(value, key);
    }

    public V removeValue(K key) {
        V value = keyToValue.remove(key);

        // Runs only when the key was present, so the reverse map is left untouched when the key is
        // missing.
        if (value != null) valueToKey.remove(value);

        return value;
    }

    public K removeKey(V value) {
        K key = valueToKey.remove(value);

        if (key != null) keyToValue.remove(key);

        return key;
    }

    public V getValue(K key) {
        return keyToValue.get(key);
    }

    public K getKey(V value) {
        return valueToKey.get(value);
    }

    public int size() {
        return keyToValue.size();
    }

    public void clear() {
        keyToValue.clear();
        valueToKey.clear();
    }

    public Set<K> keys() {
        return keyToValue.keySet();
    }

    public Set<V> values() {
        return valueToKey.keySet();
    }
}
