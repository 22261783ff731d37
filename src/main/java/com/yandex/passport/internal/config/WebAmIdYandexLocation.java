package com.yandex.passport.internal.config;

import com.yandex.passport.internal.analytics.EventParams;

import strings.HashUtils;

/**
 * An analytics parameter for a WebAmIdYandex location, identified only by its numeric id for
 * equality and hashing.
 */
public final class WebAmIdYandexLocation extends EventParams {
    public final long locationId;

    public WebAmIdYandexLocation(long locationId) {
        // The EventParams base is built from a value an outside helper derives from locationId,
        // plus the argument 1; neither affects equals or hashCode.
        super(com.bumptech.glide.a_2.o(locationId), 1);
        this.locationId = locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof WebAmIdYandexLocation) && this.locationId == ((WebAmIdYandexLocation) obj).locationId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.locationId);
    }

    @Override
    public final String toString() {
        // Prints as, for example, WebAmIdYandex(locationId=7).
        return HashUtils.appendLongAndBuild(new StringBuilder("WebAmIdYandex(locationId="), this.locationId, ')');
    }
}
