/*
 * String key-value cache contract: lookup, store, removal of one key and full clearing.
 */
package br.com.fendelin.shared.cache;

public interface CacheHandler {

    String get(String key);

    void put(String key, String value);

    void remove(String key);

    void clear();

}
