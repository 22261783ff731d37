package com.yandex.passport.internal.ui.sloth.webauthn

import android.app.Activity
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.common.properties.PropertyValue
import com.yandex.passport.sloth.data.SlothLinkData
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothCancelEvent
import kotlinx.coroutines.launch

/**
 * The web-authn registration store's executor. On [WebAuthnAction.Start] it opens the web session
 * that links a key to the properties' account (its name from the accounts, where it is known); the
 * session's result finishes the screen with success, a cancel or back without it, and a finished
 * sign-in with success.
 */
internal class WebAuthnExecutor(
    private val storeFactory: WebAuthnStoreFactory,
) : CoroutineExecutor<WebAuthnWish, WebAuthnAction, State, WebAuthNCommand, WebAuthnAction>() {

    override fun executeAction(action: WebAuthnAction) {
        if (action != WebAuthnAction.Start) return
        val uid = storeFactory.properties.uid
        scope.launch {
            val name = storeFactory.accountsRetriever.getAccount().findByUidObject(uid)?.name ?: ""
            dispatch(SetSlothParams(SlothParams(SlothLinkData(uid, name), uid.environment, PropertyValue())))
        }
    }

    override fun executeIntent(intent: WebAuthnWish) {
        when (intent) {
            is SlothResultWish -> dispatch(SetResultCode(Activity.RESULT_OK, null))
            is SlothExternalUiWish -> dispatch(
                SetResultCode(
                    if (intent.externalWish == SlothCancelEvent.FINISH_LOGIN) Activity.RESULT_OK else Activity.RESULT_CANCELED,
                    null
                )
            )
        }
    }
}
