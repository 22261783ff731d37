/*
 * An analytics parameter that names a backend by numeric id; it is compared and hashed by that id
 * alone.
 */
package com.yandex.passport.internal.config;

import com.yandex.passport.internal.analytics.EventParams;

import strings.HashUtils;

public final class BackendLocation extends EventParams {
    public final long locationId;

    public BackendLocation(long locationId) {
        // The EventParams base gets a value computed from locationId by an outside helper, plus
        // the argument 1; equals and hashCode ignore both.
        super(com.bumptech.glide.a_2.m(locationId), 1);
        this.locationId = locationId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BackendLocation) && this.locationId == ((BackendLocation) obj).locationId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.locationId);
    }

    @Override
    public final String toString() {
        // Prints as, for example, Backend(locationId=42).
        return HashUtils.appendLongAndBuild(new StringBuilder("Backend(locationId="), this.locationId, ')');
    }
}
