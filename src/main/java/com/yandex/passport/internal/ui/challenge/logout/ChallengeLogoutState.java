/*
 * Empty state type; IsChallengePassed is its implementation here.
 */
package com.yandex.passport.internal.ui.challenge.logout;

public interface ChallengeLogoutState {
}
