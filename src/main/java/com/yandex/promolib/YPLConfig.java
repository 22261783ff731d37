package com.yandex.promolib;

import unnamed.AnalyticsTracker;
import unnamed.IdentifierProvider;

public class YPLConfig {
    public final AnalyticsTracker analyticsTracker;
    public final IdentifierProvider identifierProvider;
    final YPLConfiguration yplConfiguration;

    YPLConfig(final YPLConfig$Builder builder) {
        this.analyticsTracker = builder.mAnalyticsTracker;
        this.identifierProvider = builder.mIdentifierProvider;
        // Stored as given; build() does not check it, so yplConfiguration may be null.
        this.yplConfiguration = builder.mConfiguration;
    }
}
