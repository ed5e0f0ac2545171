package com.bravazo.stories.cache;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.bravazo.stories.util.application.StoriesApplication;
import com.bravazo.stories.util.helperUtils.Logger;

import java.io.File;

public final class MediaCacheHolder {
    private static SimpleCache cache;

    // Creates the shared media cache on first use and reuses it afterwards. Synchronized, so two
    // data sources created at once on different threads never build two caches on one folder.
    public static synchronized SimpleCache getCache(long maxCacheSize) {
        // maxCacheSize matters only on the first call. Later calls return the existing cache
        // whatever size they pass.
        if (cache == null) {

            Logger.log(Thread.currentThread(), "instance created");

            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
            cache = new SimpleCache(new File(StoriesApplication.instance.getCacheDir(), "media"),evictor);
        } else {
            Logger.log(Thread.currentThread(), "instance reused");
        }

        return cache;
    }
}
