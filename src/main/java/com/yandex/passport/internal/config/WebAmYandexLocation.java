package com.yandex.passport.internal.config;

import com.yandex.passport.internal.analytics.EventParams;

import strings.HashUtils;

/**
 * An analytics parameter for a WebAmYandex location, compared and hashed by its numeric id alone.
 */
public final class WebAmYandexLocation extends EventParams {
    public final long locationId;

    public WebAmYandexLocation(long locationId) {
        // The parent gets a value that an outside helper computes from locationId, plus the
        // argument 1; only locationId decides equality.
        super(com.bumptech.glide.a_2.r(locationId), 1);
        this.locationId = locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WebAmYandexLocation) && this.locationId == ((WebAmYandexLocation) obj).locationId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.locationId);
    }

    @Override
    public final String toString() {
        // Prints as, for example, WebAmYandex(locationId=7).
        return HashUtils.appendLongAndBuild(new StringBuilder("WebAmYandex(locationId="), this.locationId, ')');
    }
}
