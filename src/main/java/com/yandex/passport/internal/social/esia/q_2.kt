package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.report.reporters.RotationReporter2
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase

/**
 * The ESIA binding's inputs but the environment, in the dependencies' order (R8's `esia.q_2`;
 * `FeedValueSupplier` 26 makes it from [EsiaBindDependencies], R8's `esia.z_2` by its six fields, a
 * guess). Nothing reads a member of it.
 */
internal class q_2(
    val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    val languageProvider: UiLanguageProvider,
    val socialismUrlProvider: SocialismUrlProvider,
    val esiaBindingReporter: RotationReporter2,
    val esiaReturnUrlProvider: ResetPageState,
)
