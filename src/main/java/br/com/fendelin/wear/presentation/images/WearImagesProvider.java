/*
 * Turns image ids into decoded bitmaps, fetching the raw stream from the data repository only on a
 * cache miss and keeping recent results in a small in-memory map shared by every call on this
 * instance.
 */
package br.com.fendelin.wear.presentation.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.fendelin.wear.data.repository.interfaces.WearDataRepository;

import io.reactivex.Single;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WearImagesProvider {

    private WearDataRepository dataRepository;
    HashMap<String, Bitmap> imageCache = new LruCache<>();

    public WearImagesProvider(WearDataRepository dataRepository){
        this.dataRepository = dataRepository;
    }

    public Single<Bitmap> getSupportIcon(String id){
        if(imageCache.containsKey(id)) {
            return Single.just(imageCache.get(id));
        } else {
            return dataRepository.getImageResource(id)
                    .map(stream -> {
                        // Try-with-resources closes the repository stream once decoding ends,
                        // whether or not it throws; the bitmap is stored in the cache only after
                        // this map step succeeds.
                        try (InputStream in = stream) {
                            return BitmapFactory.decodeStream(in);
                        }
                    })
                    .doOnSuccess(bitmap -> imageCache.put(id, bitmap));
        }
    }

    // Keeps at most maxSize entries, dropping the oldest inserted one first.
    static final class LruCache<K, V> extends LinkedHashMap<K, V> {

        private final int maxSize;

        public LruCache() {
            // With a limit of 8, putting a ninth distinct id evicts the first one stored.
            maxSize = 8;
        }

        @Override
        protected final boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            return size() > maxSize;
        }
    }
}
