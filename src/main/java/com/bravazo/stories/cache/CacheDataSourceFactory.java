package com.bravazo.stories.cache;

import android.content.Context;

import com.google.android.exoplayer2.k.a.b_2;
import com.google.android.exoplayer2.k.a.c_2;
import com.google.android.exoplayer2.k.h;
import com.google.android.exoplayer2.k.m;
import com.google.android.exoplayer2.k.o;
import com.google.android.exoplayer2.k.q;
import com.google.android.exoplayer2.k.r;
import com.google.android.exoplayer2.l.ab;
import com.bravazo.stories.R;

/**
 * Builds each cached data source from one shared disk cache. The upstream network source factory
 * is created once, here, and reused for every source.
 */
public final class CacheDataSourceFactory implements h.a_2 {
    private final Context context;
    private final o dataSourceFactory;
    private final long maxCacheSize;
    private final long maxFileSize;

    public CacheDataSourceFactory(Context context) {
        this.context = context;
        // 100*1024*1024 = 104,857,600 bytes. This is int arithmetic widened to long afterwards, so
        // any size above Integer.MAX_VALUE needs a long literal.
        this.maxCacheSize = 100*1024*1024;
        // 5*1024*1024 = 5,242,880 bytes.
        this.maxFileSize = 5 * 1024*1024;
        String userAgent = ab.a(context, context.getString(R.string.app_name));
        m bandwidthMeter = new m();
        this.dataSourceFactory =
                new o(this.context, bandwidthMeter, new q(userAgent, bandwidthMeter));
    }

    @Override
    public h a() {
        // Both getCache calls return the same instance, because MediaCacheHolder keeps a single
        // static cache.
        return new c_2(
                MediaCacheHolder.getCache(maxCacheSize),
                this.dataSourceFactory.b(),
                new r(),
                new b_2(
                        MediaCacheHolder.getCache(maxCacheSize),
                        maxFileSize));
    }
}
