package com.yandex.passport.internal.ui.challenge

import kotlinx.coroutines.CompletableDeferred

/**
 * A web check that a challenge opens: the page at [url] ([startUrl]), and the [checker] that tells,
 * once the page is done, whether the account passed. The bouncer's challenge actor shows the page
 * until it reaches [returnUrl] ([shouldLockOrientation] keeps the screen's orientation meanwhile),
 * then [start]s the check with the address reached ([resolver] hands it on) and waits for its
 * answer on [completion].
 */
data class WebCase(
    val url: String,
    val checker: Checker,
    val returnUrl: String = "",
    val shouldLockOrientation: Boolean = false,
    private val resolver: suspend (String) -> Unit = {},
) {
    fun interface Checker {
        suspend fun check(): Boolean
    }

    val startUrl: String
        get() = url

    /** The check's answer, posted once: whether the account passed (false on an error). */
    val completion = Completion()

    /** Checks the page's return [url]: the checker's answer is posted to [completion]. */
    suspend fun start(url: String) {
        resolver(url)
        completion.post(checker.check())
    }

    class Completion {
        private val result = CompletableDeferred<Boolean>()

        fun post(value: Boolean) {
            result.complete(value)
        }

        suspend fun await(): Boolean = result.await()
    }
}
