package app.util3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.CoroutineScope
import java.util.Collections

/**
 * Ordinal 0 forces light, 1 forces dark, and any other value follows the system setting.
 */
@Composable
fun isDarkTheme(theme: com.yandex.passport.common.ui.a_2): Boolean = when (theme.ordinal) {
    0 -> false
    1 -> true
    else -> isSystemInDarkTheme()
}

fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

@Composable
fun SlothScreen(
    slothParams: com.yandex.passport.sloth.data.m_2,
    componentBuilder: com.yandex.passport.internal.ui.sloth.screen.e_2,
    onSlothResult: Function1<*, *>,
    onExternalRequest: Function1<*, *>,
    onSlothUiWish: Function1<*, *>,
    headers: Map<String, String> = emptyMap()
) {
    // The component is rebuilt only when its builder, params, headers or UI-wish callback change.
    val component = remember(componentBuilder, slothParams, headers, onSlothUiWish) {
        componentBuilder.setSlothParams(slothParams).setSlothHeaders(headers).setOnSlothUiWish(onSlothUiWish).build()
    }
    val viewModel = viewModel<com.yandex.passport.internal.ui.sloth.screen.n_2>(
        factory = component.viewModelFactory
    )
    com.yandex.passport.sloth.ui.o0_2.b(component)
    val resultEffect = remember(viewModel, onSlothResult) {
        com.yandex.passport.internal.ui.sloth.screen.i_2(viewModel, onSlothResult, null)
    }
    LaunchedEffect(viewModel, block = resultEffect as suspend CoroutineScope.() -> Unit)
    val externalRequestEffect = remember(viewModel, onExternalRequest) {
        com.yandex.passport.internal.ui.sloth.screen.k(viewModel, onExternalRequest, null)
    }
    LaunchedEffect(viewModel, block = externalRequestEffect as suspend CoroutineScope.() -> Unit)
}
