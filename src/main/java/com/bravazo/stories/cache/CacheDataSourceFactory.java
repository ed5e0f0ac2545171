/*
 * Builds ExoPlayer data sources that read media through one shared on-disk cache: a read checks
 * the cache first, a miss goes upstream through a factory whose HTTP requests carry the app's user
 * agent, and fetched bytes are written back.
 */
package com.bravazo.stories.cache;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.util.Util;
import com.bravazo.stories.R;

public final class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory dataSourceFactory;
    private final long maxCacheSize;
    private final long maxFileSize;

    public CacheDataSourceFactory(Context context) {
        this.context = context;
        // 104,857,600 bytes. It bounds the cache only when this call creates it, because
        // MediaCacheHolder ignores the size once its cache exists.
        this.maxCacheSize = 100*1024*1024;
        this.maxFileSize = 5 * 1024*1024;
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        this.dataSourceFactory =
                new DefaultDataSourceFactory(this.context, bandwidthMeter, new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        // Cache writes are split into files of at most 5,242,880 bytes. The flags make a read wait
        // on a locked cache span and bypass the cache after any cache error.
        return new CacheDataSource(
                MediaCacheHolder.getCache(maxCacheSize),
                this.dataSourceFactory.createDataSource(),
                new FileDataSource(),
                new CacheDataSink(
                        MediaCacheHolder.getCache(maxCacheSize),
                        maxFileSize), CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
