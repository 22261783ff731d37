package com.yandex.passport.internal.ui.sloth.webauthn

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util3.SlothScreen
import app.util3.isDarkTheme
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.common.ui.compose.theme.PassportColorSchemes
import com.yandex.passport.common.ui.compose.theme.PassportTheme
import com.yandex.passport.sloth.SlothMarker
import com.yandex.passport.sloth.SlothWish
import com.yandex.passport.sloth.SlothAction
import com.yandex.passport.sloth.ui.SlothCancelEvent
import kotlinx.coroutines.CoroutineScope
import compose.ProgressComposables
import progress.ProgressIndicator

/**
 * Written (in no file; [RegisterWebAuthNActivity] shows it): the web-authn registration screen in
 * [theme]. Its view model's store opens the web session that links a key to the account; until it
 * has, progress shows, then the session's page ([SlothScreen]), whose results, requests and UI
 * wishes go to the store. A result code of the store finishes [activity] with it
 * ([WebAuthnResultLauncher]). The content is `ProgressComposables.ProgressContent`'s, which unregisters the
 * screen's WebAuthn challenge (detaches [activity] from the client) when the screen closes.
 */
@Composable
internal fun RegisterWebAuthNScreen(theme: UiStyle, component: WebAuthnComponent, activity: RegisterWebAuthNActivity) {
    val viewModel = viewModel<RegisterWebAuthNViewModel>(factory = component.viewModelFactory)
    val state = viewModel.state.collectAsState()
    val colors = if (isDarkTheme(theme)) PassportTheme.darkColors else PassportTheme.lightColors
    val content: @Composable () -> Unit = PassportColorSchemes.content(colors) {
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
            val finish = { code: Any?, data: Any? ->
                activity.setResult(code as Int, data as Intent?)
                activity.finish()
            }
            @Suppress("UNCHECKED_CAST")
            LaunchedEffect(resultCode, block = WebAuthnResultLauncher(finish, resultCode, state, null) as suspend CoroutineScope.() -> Unit)
        }
    }
    @Suppress("UNCHECKED_CAST")
    ProgressComposables.ProgressContent(component, { component.webAuthN.detach() }, content as Any as Function2<Composer, Int, Unit>, currentComposer, 0)
}
