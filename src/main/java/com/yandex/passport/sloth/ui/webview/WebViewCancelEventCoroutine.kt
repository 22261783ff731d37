/*
 * Forwards a primary SlothResultOk to the interactor when invoked. The scope argument is ignored.
 * The target must be a SlothInteractor at runtime, or the cast throws.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.ui.SlothResultOk
import com.yandex.passport.sloth.ui.SlothUiInteractor
import kotlinx.coroutines.CoroutineScope

class WebViewCancelEventCoroutine(
    private val target: SlothUiInteractor,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (target as SlothInteractor).handleUiEvent(SlothResultOk.primary)
    }

}
