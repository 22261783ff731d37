package com.yandex.passport.internal.config;

import com.yandex.passport.internal.analytics.EventParams;

import strings.HashUtils;

/**
 * An analytics parameter for a WebAm location; two instances are equal only when their ids match.
 */
public final class WebAmLocation extends EventParams {
    public final long locationId;

    public WebAmLocation(long locationId) {
        // An outside helper derives the base value from locationId, and 1 is the second base
        // argument; equality ignores both.
        super(com.bumptech.glide.a_2.p(locationId), 1);
        this.locationId = locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WebAmLocation) && this.locationId == ((WebAmLocation) obj).locationId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.locationId);
    }

    @Override
    public final String toString() {
        // Prints as, for example, WebAm(locationId=7).
        return HashUtils.appendLongAndBuild(new StringBuilder("WebAm(locationId="), this.locationId, ')');
    }
}
