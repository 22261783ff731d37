package com.yandex.passport.internal.ui.common

import android.view.View
import android.widget.LinearLayout

/**
 * Runnable that performs one of several actions selected by [kind] on [target] with [argument].
 */
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
    val argument: Any?) : Runnable {
    /**
     * Each kind expects fixed types for target and argument. A mismatch throws ClassCastException
     * here.
     */
    override fun run() {
        when (kind) {
            // ProgressPresenter posts this kind after a delay to reveal its hidden layout.
            0 -> {
                (target as LinearLayout).visibility = View.VISIBLE

                v5.a_2.I((argument as ProgressPresenter).ui.progress)
            }

            else -> throw IllegalArgumentException("No runnable of kind $kind")
        }
    }
}
