package com.yandex.passport.internal.methods.performer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.metro.scheme2.AttributedScheme
import app.scheme5.SchemeViewState

/**
 * Two-argument lambdas of the app that R8 merged into one class; [kind] picks the body. Kind 15:
 * the vertical routes list's divider rule (a row view, its list): a divider under every row but
 * the last. Kind 22: the scheme screen's state with a scheme shown (its loading done, the old
 * scheme's route gone), for SchemeFunctionDispatcher 1. Kind 16: a batch of a session's upload
 * answers (key and answer pairs) put in the map they are collected in (advert.SchemeStepFunction 20).
 */
class C0_2(private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        15 -> {
            val list = second as RecyclerView
            val position = list.getChildAdapterPosition(first as View)
            position != RecyclerView.NO_POSITION && position < (list.adapter?.itemCount ?: 0) - 1
        }
        22 -> (first as SchemeViewState).copy(isLoading = false, preferredScheme = second as AttributedScheme, route = null)
        16 -> {
            val answers = first as MutableMap<Any?, Any?>
            for (answer in second as List<*>) {
                val (key, value) = answer as Pair<*, *>
                answers[key] = value
            }
            Unit
        }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
