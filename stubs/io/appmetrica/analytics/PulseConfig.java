// Stand-in for the maker's analytics SDK (AppMetrica): the performance-pulse settings, kept as given.
package io.appmetrica.analytics;

import android.content.Context;

public final class PulseConfig {
    public final String histogramPrefix;

    private PulseConfig(String histogramPrefix) {
        this.histogramPrefix = histogramPrefix;
    }

    public static Builder newBuilder(Context context, String histogramPrefix) {
        return new Builder(histogramPrefix);
    }

    public static final class Builder {
        private final String histogramPrefix;

        Builder(String histogramPrefix) {
            this.histogramPrefix = histogramPrefix;
        }

        public PulseConfig build() {
            return new PulseConfig(histogramPrefix);
        }
    }
}
