/*
 * Value wrapper that lets a RouteSign be used wherever a RoadSign is expected.
 */
package com.yandex.passport.internal.report.diary;

import com.yandex.passport.internal.ui.router.RouteSign;

public final class TypeRoadSign implements RoadSign {
    public final RouteSign sign;

    public TypeRoadSign(RouteSign routeSign) {
        this.sign = routeSign;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality compares the wrapped signs by reference, so two wrappers are equal only if they
        // hold the very same RouteSign object.
        return (obj instanceof TypeRoadSign) && this.sign == ((TypeRoadSign) obj).sign;
    }

    @Override
    public final int hashCode() {
        // A null sign makes this throw NullPointerException. Equal wrappers share one sign, so
        // they always return the same hash.
        return this.sign.hashCode();
    }

    @Override
    public final String toString() {
        return "TypeRoadSign(sign=" + this.sign + ")";
    }
}
