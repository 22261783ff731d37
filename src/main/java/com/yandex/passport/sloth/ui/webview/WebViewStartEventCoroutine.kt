/*
 * Sends a new SlothFailedCurrentAuth to the interactor when invoked, the same event
 * WebViewDefaultEventCoroutine sends. The target must be a SlothInteractor or the cast throws.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.ui.SlothFailedCurrentAuth
import com.yandex.passport.sloth.ui.SlothUiInteractor
import kotlinx.coroutines.CoroutineScope

class WebViewStartEventCoroutine(
    private val target: SlothUiInteractor,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (target as SlothInteractor).handleUiEvent(SlothFailedCurrentAuth())
    }

}
