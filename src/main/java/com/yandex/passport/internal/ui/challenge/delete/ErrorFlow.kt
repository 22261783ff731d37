package com.yandex.passport.internal.ui.challenge.delete

import java.io.Closeable

/**
 * Kind 0, the delete screen's web session ([closeable]) closes when the coroutine that started it
 * completes (R8 merged completion handlers into one class with a kind).
 */
internal class ErrorFlow(private val closeable: Closeable, private val kind: Int) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> closeable.close()
        }
    }
}
