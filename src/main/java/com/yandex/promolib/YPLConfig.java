/*
 * Bundles an analytics tracker, an identifier provider and an optional YPLConfiguration into an
 * immutable holder that only YPLConfig.Builder can create. Callers chain the with* setters in any
 * order and then call build(), which copies the builder's three fields into the new object.
 */
package com.yandex.promolib;

import unnamed.AnalyticsTracker;
import unnamed.IdentifierProvider;

public class YPLConfig {
    public final AnalyticsTracker analyticsTracker;
    public final IdentifierProvider identifierProvider;
    /**
     * Package-private and may be null, since build() checks only the tracker and the provider.
     */
    final YPLConfiguration yplConfiguration;

    YPLConfig(final YPLConfig.Builder builder) {
        this.analyticsTracker = builder.mAnalyticsTracker;
        this.identifierProvider = builder.mIdentifierProvider;
        this.yplConfiguration = builder.mConfiguration;
    }

    public static class Builder {
        AnalyticsTracker mAnalyticsTracker;
        IdentifierProvider mIdentifierProvider;
        YPLConfiguration mConfiguration;

        /**
         * Fails with IllegalArgumentException before construction, checking the tracker first, so
         * a builder missing both reports the tracker.
         */
        public YPLConfig build() {
            if (this.mAnalyticsTracker == null) {
                throw new IllegalArgumentException("Tracker is empty!");
            }

            if (this.mIdentifierProvider == null) {
                throw new IllegalArgumentException("IdentifierProvider is empty!");
            }

            return new YPLConfig(this);
        }

        public YPLConfig.Builder withAnalyticsTracker(final AnalyticsTracker analyticsTracker) {
            this.mAnalyticsTracker = analyticsTracker;
            return this;
        }

        public YPLConfig.Builder withStartupClientIdentifiersProvider(final IdentifierProvider idsProvider) {
            this.mIdentifierProvider = idsProvider;
            return this;
        }

        public YPLConfig.Builder withConfig(final YPLConfiguration configuration) {
            this.mConfiguration = configuration;
            return this;
        }
    }
}
