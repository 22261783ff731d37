package com.yandex.passport.internal.social.esia

import com.yandex.passport.internal.report.reporters.QueryHost as EsiaBindStatus

/**
 * How the ESIA binding ended, as its screen's host takes it (`app/bindings/ReceiverDispatcher` 27):
 * cancelled, or bound under the backend's task. A result of the binding page, kept as its content's
 * result (`OnBindingResult`; a guess).
 */
sealed interface EsiaResult : WebPageArgs

/** The binding was left unfinished. */
object EsiaCancelled : EsiaResult

/** The binding went through: the backend's task of it, handed back to the caller. */
data class EsiaSuccess(val taskId: String) : EsiaResult

/**
 * The binding failed with [error] (`ReceiverDispatcher` 28): reported as failed, and the screen
 * closes, as when nothing opens its page ([EsiaBindActivity.onActivityNotFound]).
 */
fun EsiaBindActivity.onError(error: Throwable) {
    reporter().reportResult(uid, EsiaBindStatus.FAILED, error)
    finish()
}
