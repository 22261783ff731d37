/*
 * Plain holder that passes the binding flow's collaborators together. It has no behaviour of its
 * own, and only environment may be null, so consumers must handle its absence.
 */
package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.report.reporters.RotationReporter2
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase
import com.yandex.passport.common.core.Environment

internal class EsiaBindDependencies(
    val environment: Environment?,
    val getAuthorizationUrlUseCase: GetAuthorizationUrlUseCase,
    val languageProvider: UiLanguageProvider,
    val socialismUrlProvider: SocialismUrlProvider,
    val esiaBindingReporter: RotationReporter2,
    val esiaReturnUrlProvider: ResetPageState,
)
