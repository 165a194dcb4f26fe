/*
 * Keeps one lazily created, process-wide LRU cache of bitmaps keyed by string. initCache must run
 * before get is given a non-null key, or before a task puts into cache.
 */
package app.icons;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {
    public LruCache<String, Bitmap> cache;
    public static BitmapCache instance;

    public static BitmapCache getInstance() {
        if(instance == null){
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap get(String key){
        if (key != null) {
            return cache.get(key);
        }
        return null;
    }

    public void initCache() {
        // Capacity is in kilobytes and is an eighth of the heap limit: a 256 MB limit gives 262144
        // / 8 = 32768 KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        System.out.println("cache size = " + cacheSize);
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            public int sizeOf(String key, Bitmap value) {
                // Entry cost is in kilobytes, matching the unit of the capacity.
                int size = value.getRowBytes() * value.getHeight() / 1024;
               return size;
            }
        };
    }
}
