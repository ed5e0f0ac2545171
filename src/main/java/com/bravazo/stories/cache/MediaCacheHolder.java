package com.bravazo.stories.cache;

import com.google.android.exoplayer2.k.a.l;
import com.google.android.exoplayer2.k.a.m;
import com.bravazo.stories.util.application.StoriesApplication;
import com.bravazo.stories.util.helperUtils.Logger;

import java.io.File;

public final class MediaCacheHolder {
    private static m cache;

    // Creates the shared media cache on first use and reuses it afterwards.
    public static m getCache(long maxCacheSize) {
        // maxCacheSize matters only on the first call. Later calls return the existing cache
        // whatever size they pass.
        if (cache == null) {

            Logger.log(Thread.currentThread(), "instance created");

            l evictor = new l(maxCacheSize);
            cache = new m(new File(StoriesApplication.instance.getCacheDir(), "media"),evictor);
        } else {
            Logger.log(Thread.currentThread(), "instance reused");
        }

        return cache;
    }
}
