package app.util3

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.yandex.passport.common.ui.UiStyle
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenComponentBuilder
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenStateCollector
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenViewModel
import com.yandex.passport.internal.ui.sloth.screen.SlothScreenWishCollector
import com.yandex.passport.sloth.data.SlothParams
import com.yandex.passport.sloth.ui.SlothRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import java.util.Collections

/**
 * Ordinal 0 forces light, 1 forces dark, and any other value follows the system setting.
 */
@Composable
fun isDarkTheme(theme: UiStyle): Boolean = when (theme.ordinal) {
    0 -> false
    1 -> true
    else -> isSystemInDarkTheme()
}

/**
 * Both bars are always transparent; ordinals 0 and 1 fix the dark-mode answer, and others let auto
 * detect it.
 */
fun createSystemBarStyle(theme: UiStyle): SystemBarStyle = when (theme.ordinal) {
    0 -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { false }
    1 -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true }
    else -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
}

fun <T> singletonListOf(element: T): List<T> {
    return Collections.singletonList(element)
}

@Composable
fun SlothScreen(
    slothParams: SlothParams,
    componentBuilder: SlothScreenComponentBuilder,
    onSlothResult: Function1<*, *>,
    onExternalRequest: Function1<*, *>,
    onSlothUiWish: Function1<*, *>,
    headers: Map<String, String> = emptyMap()
) {
    // The component is rebuilt only when its builder, params, headers or UI-wish callback change.
    val component = remember(componentBuilder, slothParams, headers, onSlothUiWish) {
        componentBuilder.setSlothParams(slothParams).setSlothHeaders(headers).setOnSlothUiWish(onSlothUiWish).build()
    }
    val viewModel = viewModel<SlothScreenViewModel>(
        factory = component.viewModelFactory
    )
    SlothRoute(component)
    val resultEffect = remember(viewModel, onSlothResult) {
        SlothScreenWishCollector(viewModel, onSlothResult, null)
    }
    LaunchedEffect(viewModel, block = resultEffect as suspend CoroutineScope.() -> Unit)
    val externalRequestEffect = remember(viewModel, onExternalRequest) {
        SlothScreenStateCollector(viewModel, onExternalRequest, null)
    }
    LaunchedEffect(viewModel, block = externalRequestEffect as suspend CoroutineScope.() -> Unit)
}

@Composable
fun <T> CollectEffects(effects: Flow<T>, onEffect: suspend (T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets collection always call the latest onEffect without restarting.
    val currentOnEffect = rememberUpdatedState(onEffect)
    val collectEffect = remember(lifecycle, effects, currentOnEffect) {
        com.yandex.passport.common.ui.compose.c_2(lifecycle, effects, currentOnEffect, null)
    }
    // Collection restarts only when the flow or the lifecycle changes.
    LaunchedEffect(effects, lifecycle, block = collectEffect as suspend CoroutineScope.() -> Unit)
}
