/*
 * LinkedHashMap that drops its oldest entry once it holds more than maxSize entries.
 */
package br.com.fendelin.util;

import java.util.LinkedHashMap;
import java.util.Map;

public class MaxSizeHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public MaxSizeHashMap(int maxSize) {
        super();
        // A bound of zero or less is rejected, since such a map could never keep an entry.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize must be a positive number");
        }
        this.maxSize = maxSize;
    }

    /**
     * LinkedHashMap calls this after each insert; with maxSize 2, putting a, b, c evicts a.
     * Insertion order is used, so putting a key that is already present does not refresh it.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }

}
