// Stand-in for the maker's analytics SDK (not rebuilt): a reporter's settings.
package com.yandex.metrica;

public final class ReporterInternalConfig {
    public final String apiKey;

    private ReporterInternalConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public ReporterInternalConfig build() {
            return new ReporterInternalConfig(apiKey);
        }
    }
}
