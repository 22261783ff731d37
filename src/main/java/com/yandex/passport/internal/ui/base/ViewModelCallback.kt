/*
 * Function object feeding a BaseViewModel2: kind 0 casts the argument to ErrorWithCause and sets
 * it on errorEvent, and any other kind casts it to Boolean for updateProgress.
 */
package com.yandex.passport.internal.ui.base

import com.yandex.passport.internal.ui.ErrorWithCause

class ViewModelCallback(val owner: BaseViewModel2, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p: Any?) {
        when(kind) {
            0 -> {
                val errorWithCause = p as ErrorWithCause
                owner.errorEvent.setValue(errorWithCause)
            }
            else -> {
                val boolean = p as Boolean
                owner.updateProgress(boolean)
            }
        }
    }
}
