/*
 * Builder contract for the delete session component: it takes the view model, whether a challenge
 * is needed and the challenge data, then builds.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.ui.challenge.ChallengeData;

public interface DeleteForeverComponentBuilder {

    DeleteForeverComponentBuilder viewModel(DeleteForeverViewModel viewModel);

    DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded);

    DeleteForeverComponentBuilder challengeData(ChallengeData challengeData);

    DeleteForeverSessionComponent build();
}
