/*
 * Challenge-view component for deletion that also exposes the sloth UI dependencies, a location-id
 * use case and the sloth properties.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.internal.properties.SlothProperties;
import com.yandex.passport.internal.ui.challenge.ChallengeView;
import com.yandex.passport.internal.usecase.GetLocationIdUseCase;

public interface DeleteForeverComponent extends ChallengeView {
    DeleteForeverSlothDependencies getDeleteForeverSlothUi();
    GetLocationIdUseCase getGetLocationIdUseCase();

    SlothProperties getProperties();
}
