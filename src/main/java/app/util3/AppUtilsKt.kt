/*
 * Holds Compose helpers for the passport screens: theme choice by UiStyle ordinal for content and
 * system bars, a one-element list builder, and screens that build a component, get its view model
 * through the component's factory and start collectors in LaunchedEffect blocks. SlothScreen hands
 * the view model to collectors tied to its result and external-request callbacks, CollectEffects
 * collects a flow alongside the lifecycle, and BouncerMasterChooserScreen draws one of four states
 * from the chooser view model.
 */
package app.util3

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData as K0_2
import theme.LocalThemeColors
import uikit.ProgressOverlay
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

@Composable
fun isDarkTheme(theme: UiStyle): Boolean = when (theme.ordinal) {
    // Branching on ordinal ties behaviour to declaration order: 0 forces light, 1 forces dark, and
    // any other value follows the device, so reordering the UiStyle constants changes the result.
    0 -> false
    1 -> true
    else -> isSystemInDarkTheme()
}

fun createSystemBarStyle(theme: UiStyle): SystemBarStyle = when (theme.ordinal) {
    // Both scrims are transparent, and the lambda fixes the dark-mode answer so the bars match
    // isDarkTheme for ordinals 0 and 1, while other ordinals let SystemBarStyle.auto detect night
    // mode itself.
    0 -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { false }
    1 -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT) { true }
    else -> SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
}

fun <T> singletonListOf(element: T): List<T> {
    // The returned list stays at size one, and add or remove throws UnsupportedOperationException.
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
    // The component is rebuilt only when the builder, params, headers or UI-wish callback change;
    // the result and external-request callbacks are not part of the key.
    val component = remember(componentBuilder, slothParams, headers, onSlothUiWish) {
        componentBuilder.setSlothParams(slothParams).setSlothHeaders(headers).setOnSlothUiWish(onSlothUiWish).build()
    }
    // The factory is used only when the owner has no SlothScreenViewModel yet, so a rebuilt
    // component does not replace an existing view model.
    val viewModel = viewModel<SlothScreenViewModel>(
        factory = component.viewModelFactory
    )
    SlothRoute(component)
    val resultEffect = remember(viewModel, onSlothResult) {
        SlothScreenWishCollector(viewModel, onSlothResult, null)
    }
    // Keyed on viewModel alone, this effect keeps running its first block, and a block remembered
    // for a changed onSlothResult is launched only after viewModel changes.
    LaunchedEffect(viewModel, block = resultEffect as suspend CoroutineScope.() -> Unit)
    val externalRequestEffect = remember(viewModel, onExternalRequest) {
        SlothScreenStateCollector(viewModel, onExternalRequest, null)
    }
    LaunchedEffect(viewModel, block = externalRequestEffect as suspend CoroutineScope.() -> Unit)
}

@Composable
fun <T> CollectEffects(effects: Flow<T>, onEffect: suspend (T) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Lets the running collector call the newest onEffect without restarting the collection.
    val currentOnEffect = rememberUpdatedState(onEffect)
    val collectEffect = remember(lifecycle, effects, currentOnEffect) {
        com.yandex.passport.common.ui.compose.c_2(lifecycle, effects, currentOnEffect, null)
    }
    // Collection restarts when the flow or the lifecycle changes, not when onEffect does.
    LaunchedEffect(effects, lifecycle, block = collectEffect as suspend CoroutineScope.() -> Unit)
}

/**
 * The master chooser screen (the bouncer's, beside the written `r8.e_2.a`): its view
 * model's state shows an error, progress while a master is picked, or the list, whose picks go to the
 * view model's [ChooserViewModel.onWish][com.yandex.passport.internal.ui.bouncer.chooser.ChooserViewModel.onWish]
 * and from there to the bouncer, as the built chooser's do.
 */
@Composable
internal fun BouncerMasterChooserScreen(
    component: com.yandex.passport.internal.ui.bouncer.chooser.ChooserComponent,
    onExit: () -> Unit,
    onCreateProfileData: (K0_2) -> Unit,
    key: String = com.yandex.passport.internal.ui.bouncer.chooser.ChooserViewModel::class.qualifiedName
        ?: "BouncerMasterChooserScreen"
) {
    // The key keeps this instance apart from others of the same class in the same owner; the
    // fallback string applies only when qualifiedName is null.
    val viewModel = viewModel<com.yandex.passport.internal.ui.bouncer.chooser.ChooserViewModel>(
        key = key,
        factory = component.viewModelFactory
    )
    BackHandler { onExit() }
    val state = viewModel.state.collectAsState()
    val createProfileData = state.value.createProfileData
    // This effect is set up before the error check, so it still runs while the error screen is
    // shown.
    if (createProfileData != null) {
        val profileDataEffect = remember(onCreateProfileData, createProfileData) {
            com.yandex.passport.internal.ui.bouncer.chooser.l_2(onCreateProfileData, createProfileData, null)
        }
        // Keyed on Unit, it runs once while this branch stays composed, and a different non-null
        // createProfileData does not relaunch it.
        LaunchedEffect(Unit, block = profileDataEffect as suspend CoroutineScope.() -> Unit)
    }
    // Branch order sets priority: an error wins over a selected master, which wins over the list,
    // and with none of them an empty background box fills the screen.
    val error = state.value.error
    if (error != null) {
        com.yandex.passport.internal.ui.common.screen.ErrorScreen.Content(error, true, !component.isWhiteLabel, onExit)
        return
    }
    if (state.value.selectedMasterUid != null) {
        ProgressOverlay(
            Modifier.background(LocalThemeColors.current.background),
            component.progressProperties
        )
        return
    }
    val accounts = state.value.masterChooserItems
    if (accounts != null) {
        com.yandex.passport.internal.ui.bouncer.chooser.MasterChooser(component, accounts, onExit, viewModel::onWish)
        return
    }
    Box(Modifier.fillMaxSize().background(LocalThemeColors.current.background))
}
