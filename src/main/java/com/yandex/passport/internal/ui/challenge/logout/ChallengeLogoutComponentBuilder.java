/*
 * Chained builder: behaviour, challengeData and viewModel each return the builder for further
 * calls, and build produces the ChallengeLogoutComponent with its session provider.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import com.yandex.passport.internal.ui.challenge.ChallengeData;

public interface ChallengeLogoutComponentBuilder {
    ChallengeLogoutComponentBuilder behaviour(LogoutBehaviour logoutBehaviour);

    ChallengeLogoutComponent build();

    ChallengeLogoutComponentBuilder challengeData(ChallengeData challengeData);

    ChallengeLogoutComponentBuilder viewModel(LogoutChallengeViewModel logoutChallengeViewModel);
}
