/*
 * Component exposing a Provider that hands out ChallengeModel instances on request.
 */
package com.yandex.passport.internal.ui.challenge.logout;

public interface ChallengeLogoutComponent {
    javax.inject.Provider<com.yandex.passport.internal.ui.challenge.ChallengeModel> getSessionProvider();
}
