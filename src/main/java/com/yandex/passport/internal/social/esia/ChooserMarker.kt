package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.url.UrlHolder

/** The ESIA binding screen's state, which `EsiaBindReducer` makes from each action. */
data class ChooserMarker(val content: EsiaBindContent = EsiaBindContent())

/**
 * What the binding screen shows: the authorization's start URL, the error, the binding's result,
 * and whether its first page is still loading.
 */
data class EsiaBindContent(
    val authStartUrl: UrlHolder? = null,
    val throwable: Throwable? = null,
    val result: WebPageArgs? = null,
    val initialLoad: Boolean = true,
)

/** The action that says whether the binding's first page is still loading. */
data class WebAuthnIntentHolder(val initialLoad: Boolean) : QueryHost

/** The action of a binding that went through: its result is [FocusableView], the page loaded. */
object ImmediateAccountsRetriever : QueryHost

/** The result of a binding that went through (`ImmediateAccountsRetriever`). */
object FocusableView : WebPageArgs
