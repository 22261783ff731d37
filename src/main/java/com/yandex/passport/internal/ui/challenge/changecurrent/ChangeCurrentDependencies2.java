/*
 * Challenge-view dependencies extended with the set-current-account properties and a progress
 * presenter exposed as the delayed loading slab.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

import com.yandex.passport.internal.properties.SetCurrentAccountPropertiesImpl;
import com.yandex.passport.internal.ui.challenge.ChallengeView;
import com.yandex.passport.internal.ui.common.ProgressPresenter;

public interface ChangeCurrentDependencies2 extends ChallengeView {
    SetCurrentAccountPropertiesImpl getProperties();

    ProgressPresenter getDelayedLoadingSlab();
}
