/*
 * BouncerState wrapping a Success result, with equality and hash based on that result alone.
 * toString always reports isRelogin=false, a constant that takes no part in equals.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class FinishRegistration implements BouncerState {

    public final Success bouncerResult;

    public FinishRegistration(Success success) {
        this.bouncerResult = success;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FinishRegistration)) {
            return false;
        }
        FinishRegistration finishRegistration = (FinishRegistration) obj;
        return this.bouncerResult.equals(finishRegistration.bouncerResult);
    }

    public final int hashCode() {
        int iHashCode = this.bouncerResult.hashCode();
        // Folds in the hash of the constant false as a second component, so the result is the
        // Success hash times 31 plus 1237.
        return Boolean.hashCode(false) + (iHashCode * 31);
    }

    public final String toString() {
        return "FinishRegistration(bouncerResult=" + this.bouncerResult + ", isRelogin=false)";
    }
}
