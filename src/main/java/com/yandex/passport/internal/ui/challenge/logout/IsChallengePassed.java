/*
 * Immutable value holding one boolean flag, implementing ChallengeLogoutState.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import util.HashUtils;

public final class IsChallengePassed implements ChallengeLogoutState {
    public final boolean isChallengePassed;

    public IsChallengePassed(boolean isChallengePassed) {
        this.isChallengePassed = isChallengePassed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other type, null included, is unequal. Two instances match only when their flags are
        // the same, in line with hashCode.
        if (!(obj instanceof IsChallengePassed)) {
            return false;
        }
        return this.isChallengePassed == ((IsChallengePassed) obj).isChallengePassed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isChallengePassed);
    }

    @Override
    public final String toString() {
        // Text is built by handing the prefix, the flag and ')' to HashUtils.appendAndClose.
        return HashUtils.appendAndClose(new StringBuilder("IsChallengePassed(isChallengePassed="), this.isChallengePassed, ')');
    }
}
