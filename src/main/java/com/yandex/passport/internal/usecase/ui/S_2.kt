package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.UiLanguageProvider
import com.yandex.passport.internal.ui.e_2
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase

/**
 * Written bare (R8's `usecase.ui.S_2`, in no other file; `app.routing.ServiceProviderFactory` 21 makes it,
 * nothing builds that selector): the constructor it calls, no members.
 */
internal class S_2(
    first: e0_2,
    uiLanguageProvider: UiLanguageProvider,
    third: e_2,
    suggestedLanguageUseCase: SuggestedLanguageUseCase,
    fifth: r_2,
    coroutineDispatchers: CoroutineDispatchers,
)
