// Stand-in for ExoPlayer 2: an HTTP data source, its factory and its request headers.
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {

        RequestProperties getDefaultRequestProperties();
    }

    final class RequestProperties {

        private final Map<String, String> properties = new HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }
    }
}
