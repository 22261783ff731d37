/*
 * Passes a value from the sloth layer to the WebAuthn view model. Kind 0 casts the value to
 * SlothWish, kind 1 to SlothAction, and any other kind to SlothCancelEvent, then submits the
 * matching wish wrapper. A value of the wrong type throws ClassCastException. The imports alias
 * two of the wrappers to received-style names.
 */
package com.yandex.passport.internal.ui.sloth.webauthn

import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.SlothWish
import com.yandex.passport.sloth.ui.SlothCancelEvent
import com.yandex.passport.internal.ui.sloth.webauthn.SlothExternalRequestWish as SlothActionReceived
import com.yandex.passport.internal.ui.sloth.webauthn.SlothExternalUiWish as SlothCancelEventReceived

internal class WebAuthNWishHandler(
    private val viewModel: RegisterWebAuthNViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.submit(SlothWishReceived(value as SlothWish))
            1 -> viewModel.submit(SlothActionReceived(value as SlothAction))
            else -> viewModel.submit(SlothCancelEventReceived(value as SlothCancelEvent))
        }
    }
}
