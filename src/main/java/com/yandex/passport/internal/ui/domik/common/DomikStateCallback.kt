/*
 * Adapts an untyped one-argument callback to one of three DomikBaseViewModelWithSms entry points,
 * chosen by kind.
 */
package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.ErrorWithCause

// kind 0 handles a new track, kind 1 an error, any other kind the progress flag
internal class DomikStateCallback(
    val domikViewModel: DomikBaseViewModelWithSms,
    val kind: Int
) : (Any?) -> Any {

    /**
     * Each branch casts the argument to the type its entry point expects and returns Unit. A
     * mismatched argument throws ClassCastException; for example, kind 2 given a DomikState
     * throws.
     */
    override fun invoke(x: Any?): Any {
        when (kind) {
            0 -> {x as DomikState
                domikViewModel.process(x)
                return Unit
            }
            1 -> {x as ErrorWithCause;
                domikViewModel.errorEvent.postValue(x)
                return Unit
            }
            else -> {x as Boolean;
                domikViewModel.showProgress(x)
                return Unit
            }
        }
    }
}
