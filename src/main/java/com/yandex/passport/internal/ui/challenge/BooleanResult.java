/*
 * A ChallengeState holding one boolean, with equality based on its value.
 */
package com.yandex.passport.internal.ui.challenge;

public final class BooleanResult implements ChallengeState {
    public final boolean result;

    public BooleanResult(boolean result) {
        this.result = result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BooleanResult)) {
            return false;
        } else {
            BooleanResult that = (BooleanResult) other;
            // Two instances are equal exactly when they hold the same boolean, and hashCode uses
            // Boolean.hashCode so that equal values hash alike.
            return this.result == that.result;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.result);
    }

    @Override
    public final String toString() {
        // Prints as Result(...), not BooleanResult(...).
        return "Result(result=" + this.result + ')';
    }
}
