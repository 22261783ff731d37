/*
 * Turns the OtherError held by source into a SlothOtherErrorState that copies its code and url,
 * then hands that state to the interactor. Both casts must hold at runtime: source must be an
 * OtherError and target a SlothInteractor.
 */
package com.yandex.passport.sloth.ui.webview

import com.yandex.passport.sloth.SlothInteractor
import com.yandex.passport.sloth.ui.SlothOtherErrorState
import com.yandex.passport.sloth.ui.SlothUiInteractor
import kotlinx.coroutines.CoroutineScope

class WebViewParamsEventCoroutine(
    private val target: SlothUiInteractor,
    private val source: RemoteCommandService,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val otherError = source as OtherError
        (target as SlothInteractor).handleUiEvent(
            SlothOtherErrorState(
                code = otherError.code,
                url = otherError.url
            )
        )
    }

}
