package com.yandex.passport.internal.ui.sloth.webauthn

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util3.SlothScreen
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutSheetLambda
import com.yandex.passport.sloth.SlothMarker
import com.yandex.passport.sloth.SlothWish
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.ui.SlothCancelEvent
import kotlinx.coroutines.CoroutineScope
import compose.ProgressComposables
import progress.ProgressIndicator

/**
 * The web-authn registration screen in [theme]: the passport theme around the screen's content, as
 * `LogoutSheetLambda`'s last kind makes it (its content `ActivityEvent` 9, which calls
 * [RegisterWebAuthNContent]). [RegisterWebAuthNActivity] shows it.
 */
@Composable
internal fun RegisterWebAuthNScreen(theme: UiStyle, component: WebAuthnComponent, activity: RegisterWebAuthNActivity) {
    @Suppress("UNCHECKED_CAST")
    val themed = LogoutSheetLambda(theme, component, activity, 5) as Any as @Composable () -> Unit
    themed()
}

/**
 * The web-authn registration's content (`ActivityEvent` 9 shows it). Its view
 * model's store opens the web session that links a key to the account; until it has, progress shows,
 * then the session's page ([SlothScreen]), whose results, requests and UI wishes go to the store. A
 * result code of the store goes to [onWebAuthnResult] with its data ([WebAuthnResultLauncher]). The content is
 * `ProgressComposables.ProgressContent`'s, which calls [unregisterWebAuthnChallenge] when the screen
 * closes.
 */
@Composable
internal fun RegisterWebAuthNContent(
    component: WebAuthnComponent,
    unregisterWebAuthnChallenge: () -> Unit,
    onWebAuthnResult: (Any?, Any?) -> Any?,
) {
    val viewModel = viewModel<RegisterWebAuthNViewModel>(factory = component.viewModelFactory)
    val state = viewModel.state.collectAsState()
    val content: @Composable () -> Unit = {
        val params = state.value.slothParams
        if (params == null) {
            ProgressIndicator(component.progressProperties)
        } else {
            SlothScreen(
                params,
                component.slothScreenComponentBuilder,
                { result: Any? -> viewModel.submit(if (result is SlothMarker) SlothResultWish(result) else SlothWishReceived(result as SlothWish)) },
                { request: Any? -> viewModel.submit(SlothExternalRequestWish(request as SlothAction)) },
                { wish: Any? -> viewModel.submit(SlothExternalUiWish(wish as SlothCancelEvent)) },
            )
        }
        val resultCode = state.value.resultCode
        if (resultCode != null) {
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(resultCode, block = WebAuthnResultLauncher(onWebAuthnResult, resultCode, state, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    @Suppress("UNCHECKED_CAST")
    ProgressComposables.ProgressContent(component, unregisterWebAuthnChallenge, content as Any as Function2<Composer, Int, Unit>, currentComposer, 0)
}
