/*
 * Builder contract that takes a view-model factory and challenge data, then builds the session
 * component.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.ui.challenge.ChallengeData;

public interface ChangeCurrentComponentBuilder {

    ChangeCurrentComponentBuilder viewModel(ChangeCurrentViewModelFactory viewModelFactory);

    ChangeCurrentComponentBuilder challengeData(ChallengeData challengeDataParams);

    ChangeCurrentSessionComponent build();
}
