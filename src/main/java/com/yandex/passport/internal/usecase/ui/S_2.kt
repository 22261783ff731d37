package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.ui.e_2
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase

/**
 * R8's `usecase.ui.S_2`, which `app.routing.ServiceProviderFactory` 21 makes (nothing builds that
 * selector): the constructor it calls, no members.
 */
internal class S_2(
    first: e0_2,
    uiLanguageProvider: UiLanguageProvider,
    third: e_2,
    suggestedLanguageUseCase: SuggestedLanguageUseCase,
    fifth: r_2,
    coroutineDispatchers: CoroutineDispatchers,
)
