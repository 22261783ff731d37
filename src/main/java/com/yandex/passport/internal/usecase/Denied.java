/*
 * Outcome value marking a denial, with one flag telling whether a missing internet connection
 * caused it; two instances are equal exactly when their flags match.
 */
package com.yandex.passport.internal.usecase;

import util.HashUtils;

public final class Denied implements UseCaseOutcome {

    public final boolean causeNoInternet;

    public Denied(boolean z) {
        this.causeNoInternet = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Denied)) {
            return false;
        }
        return this.causeNoInternet == ((Denied) obj).causeNoInternet;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal flags always give
        // equal hashes.
        return Boolean.hashCode(this.causeNoInternet);
    }

    @Override
    public final String toString() {
        return HashUtils.appendAndBuild(new StringBuilder("Denied(causeNoInternet="), this.causeNoInternet, ')');
    }
}
