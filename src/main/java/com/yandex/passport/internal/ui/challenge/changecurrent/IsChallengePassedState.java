/*
 * Immutable state that records whether the challenge was passed, compared by value. Two instances
 * are equal exactly when their flags match. hashCode uses Boolean.hashCode, so equal instances
 * hash alike and can serve as map keys.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public final class IsChallengePassedState implements ChangeCurrentState {
    public final boolean isChallengePassed;
    public IsChallengePassedState(boolean isChallengePassed) {
        this.isChallengePassed = isChallengePassed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IsChallengePassedState)) return false;
        IsChallengePassedState that = (IsChallengePassedState) o;
        return isChallengePassed == that.isChallengePassed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isChallengePassed);
    }

    @Override
    public final String toString() {
        return "IsChallengePassed(isChallengePassed=" + isChallengePassed + ")";
    }
}
