/*
 * Reduces binding actions into new ChooserMarker states by copying content with only the action's
 * fields changed. AuthStartUrl sets authStartUrl, and Error and EsiaError both set throwable.
 * OnBindingResult sets result, and WebAuthnIntentHolder sets initialLoad.
 * ImmediateAccountsRetriever sets result to FocusableView and clears initialLoad.
 */
package com.yandex.passport.internal.social.esia

import com.arkivanov.mvikotlin.core.store.Reducer as PageReducer

object EsiaBindReducer : PageReducer<ChooserMarker, QueryHost> {

    /**
     * Any other QueryHost subtype throws NoWhenBranchMatchedException, so each new action type
     * needs its own branch here.
     */
    override fun ChooserMarker.reduce(action: QueryHost): ChooserMarker = when (action) {
        is AuthStartUrl -> copy(
            content = content.copy(
                authStartUrl = action.url
            )
        )
        is Error -> copy(
            content = content.copy(
                throwable = action.throwable
            )
        )
        is EsiaError -> copy(
            content = content.copy(
                throwable = action.exception
            )
        )
        is OnBindingResult -> copy(
            content = content.copy(
                result = action.result
            )
        )
        is WebAuthnIntentHolder -> copy(
            content = content.copy(
                initialLoad = action.initialLoad
            )
        )
        is ImmediateAccountsRetriever -> copy(
            content = content.copy(
                result = FocusableView,
                initialLoad = false
            )
        )
        else -> throw NoWhenBranchMatchedException()
    }
}
