package com.yandex.passport.internal.ui.base

import androidx.lifecycle.Observer
import com.yandex.passport.internal.ui.ErrorWithCause

/**
 * R8's merged observer of [BaseAuthFragment]'s view model events.
 * Kind 0 hands the error on to the fragment's [BaseAuthFragment.handleUiEvent], kind 1 the
 * progress flag to its [BaseAuthFragment.showProgress].
 */
internal class CompletableMapper(private val fragment: BaseAuthFragment<*>, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> fragment.handleUiEvent(value as ErrorWithCause)
            else -> fragment.showProgress(value as Boolean)
        }
    }
}
