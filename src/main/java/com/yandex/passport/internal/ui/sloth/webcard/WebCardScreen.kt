package com.yandex.passport.internal.ui.sloth.webcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.util3.SlothScreen
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSize as PopupSizeItem
import com.yandex.passport.internal.sloth.performers.webcard.ShowError
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilderImpl
import kotlinx.coroutines.CoroutineScope

/**
 * The web card screen ([WebCardComposeLambda] and its restart lambda [WebCardContentLambda] call
 * it). Its view model's session is the card's; the card's page shows in the
 * embedded web sign-in screen of [component], on that session. The card's events go through [WebCardEventHandler]
 * (a password change to [onClick], a popup size to the card's layout); the card's result to
 * [onRetry]; the page's close wish to [onBack]. The card's items come to the listener it registers with its
 * view model ([WebCardListenerLambda]): a popup size to the card's layout, an error to [onRetry] as the card's error.
 */
@Composable
fun webCardScreen(component: WebCardComponent, onBack: Function0<*>, onClick: Function1<*, *>, onRetry: Function1<*, *>) {
    val viewModel = viewModel<WebCardViewModel>(factory = component.viewModelFactory)
    val layout = remember { mutableStateOf(WebCardLayoutSpec()) }
    @Suppress("UNCHECKED_CAST")
    val events = WebCardEventHandler(onClick, layout, null) as suspend (Any?) -> Unit
    LaunchedEffect(viewModel) { viewModel.commandEvents.collect { events(it) } }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel) { viewModel.resultEvents.collect { (onRetry as (Any?) -> Any?)(it) } }
    val listener = remember(viewModel) {
        WebCardEventCollector { item ->
            when (item) {
                is PopupSizeItem -> {
                    layout.value = WebCardLayoutSpec(item.mode, item.cornerRadius, item.horizontalMargins, item.verticalMargins, item.height)
                }
                is ShowError -> {
                    @Suppress("UNCHECKED_CAST")
                    (onRetry as (Any?) -> Any?)(SetError(item.throwable))
                }
                else -> {}
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, listener, block = WebCardListenerLambda(viewModel, listener, null) as suspend CoroutineScope.() -> Unit)
    val screens = (component.slothScreenComponentBuilder as SlothScreenComponentBuilderImpl).session(viewModel.slothSession)
    layoutContent(layout.value) { SlothScreen(viewModel.slothParams, screens, {}, {}, { onBack() }) }
}

/**
 * The card laid out as its page's setPopupSize asks: [spec]'s margins (dp) around it, its height (the whole screen
 * when it names none), its corners rounded (`ComposableDispatch`'s last kind restarts it).
 */
@Composable
fun layoutContent(spec: WebCardLayoutSpec, content: @Composable () -> Unit) {
    val margins = Modifier.fillMaxWidth()
        .padding(horizontal = (spec.horizontalMargins ?: 0f).dp, vertical = (spec.verticalMargins ?: 0f).dp)
    val sized = spec.height?.let { margins.height(it.dp) } ?: margins.fillMaxHeight()
    Box(sized.clip(RoundedCornerShape((spec.cornerRadius ?: 0f).dp))) { content() }
}
