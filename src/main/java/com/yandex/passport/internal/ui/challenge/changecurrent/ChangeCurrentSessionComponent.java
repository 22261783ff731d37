/*
 * Exposes a provider that yields ChallengeModel instances for the change-current session.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public interface ChangeCurrentSessionComponent {
    javax.inject.Provider<com.yandex.passport.internal.ui.challenge.ChallengeModel> getSessionProvider();
}
