/*
 * Reports a new SlothFailedCurrentAuth to the interactor when invoked, ignoring the scope. The
 * target must actually be a SlothInteractor, since the cast throws ClassCastException otherwise.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.ui.SlothFailedCurrentAuth
import com.yandex.passport.sloth.ui.SlothUiInteractor
import kotlinx.coroutines.CoroutineScope

class WebViewDefaultEventCoroutine(
    private val target: SlothUiInteractor,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (target as SlothInteractor).handleUiEvent(SlothFailedCurrentAuth())
    }

}
