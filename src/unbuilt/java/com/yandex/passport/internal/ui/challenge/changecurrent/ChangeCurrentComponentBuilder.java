package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.ui.challenge.ChallengeDataParams;

/**
 * Takes the view-model factory and the challenge data, then builds the session component.
 */
public interface ChangeCurrentComponentBuilder {

    ChangeCurrentComponentBuilder viewModel(ChangeCurrentViewModelFactory viewModelFactory);

    ChangeCurrentComponentBuilder challengeData(ChallengeDataParams challengeDataParams);

    ChangeCurrentSessionComponent build();
}
