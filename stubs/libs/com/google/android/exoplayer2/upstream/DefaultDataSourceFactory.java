// Stand-in for ExoPlayer 2: a data source factory over a base (HTTP) factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * The stub creates no data sources, while ExoPlayer's factory returns a DefaultDataSource from
 * createDataSource.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context context;
    private final DefaultBandwidthMeter bandwidthMeter;
    private final DataSource.Factory baseDataSourceFactory;

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter bandwidthMeter,
                                    HttpDataSource.Factory baseDataSourceFactory) {
        this.context = context.getApplicationContext();
        this.bandwidthMeter = bandwidthMeter;
        this.baseDataSourceFactory = baseDataSourceFactory;
    }
}
