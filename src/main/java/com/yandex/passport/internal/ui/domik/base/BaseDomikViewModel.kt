package com.yandex.passport.internal.ui.domik.base

import com.yandex.passport.internal.interaction.BaseInteractor
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.ErrorWithCause

/**
 * The base of the domik flow's view models, over `BaseDomikFragment` (a view model, with its own
 * DomikState; errors shown once and progress, from the screens' base). The view models name it.
 * Its interactions map their failures with [errors]; a
 * registered one's progress and errors are the step's own ([register], on the main thread).
 */
abstract class BaseDomikViewModel : BaseDomikFragment() {

    val errors = ErrorMapper()

    fun <T : BaseInteractor> register(interaction: T): T = interaction.also {
        it.loadingState.observeForever { show -> progressEvent.value = show as Boolean }
        it.uiState.observeForever { error -> errorEvent.value = error as ErrorWithCause }
    }

    /** [register], under the name the sms step calls it by. */
    fun <T : BaseInteractor> registerInteraction(interaction: T): T = register(interaction)
}
