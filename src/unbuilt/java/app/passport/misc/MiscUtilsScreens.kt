// The sign-in library's ChallengeScreen and PlusDevicesScreen as MiscUtilsKt held them (another version of
// the library's screens): they read a challenge view model with uiState/result.data/webView/onReload made by a
// BouncerChallengeComponent, and a plus devices view model with uiState/exitEvents/retry/onResult/onError/onEvent
// made by a SlothComponent, while the project's own ChallengeViewModel and ManagingPlusDevicesViewModel
// (built) expose the store's state, labels and dispatch; the project's callers call the built twins
// (bouncer/challenge/ChallengeContent, sloth/plusdevices/PlusDevicesScreen from ActivityEvent 8). Second copies
// of built classes, so out of the build (README, "Files out of the build").
package app.passport.misc

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import challengeweb.ChallengeWebViewScreen
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.bouncer.challenge.ChallengeViewModel
import com.yandex.passport.internal.ui.challenge.WebCase
import com.yandex.passport.internal.ui.common.screen.ErrorScreen
import com.yandex.passport.internal.ui.sloth.plusdevices.ManagingPlusDevicesViewModel
import com.yandex.passport.internal.ui.sloth.plusdevices.SlothComponent
import effects.CollectEffect
import effects.SlothScreen
import progressui.ProgressContent

@Composable
fun ChallengeScreen(
    webCase: WebCase,
    progressProperties: ProgressProperties,
    key: String = ChallengeViewModel::class.simpleName ?: "BouncerChallengeScreen",
    onChallengeFinished: (String) -> Unit
) {
    val component = PassportDi.getComponent().createBouncerChallengeComponentBuilder()
        .setWebCase(webCase).build()
    val factory = component.getViewModelFactory()
    val vm: ChallengeViewModel = viewModel(key = key, factory = factory)
    val state by vm.uiState.collectAsState()

    // Once a result exists, the callback gets its data and no web view is drawn.
    val result = state.result
    if (result != null) {
        LaunchedEffect(result) {
            onChallengeFinished(result.data)
        }
        return
    }
    val context = LocalContext.current
    ChallengeWebViewScreen(
        state = state.webView,
        eventReporter = component.getEventReporter(),
        urlChecker = component.getUrlChecker(),
        progressProperties = progressProperties,
        onNavigateBack = { },
        onReload = { vm.onReload() },
        onDismissDialog = { context.findActivity().finish() })
}

@Composable
fun PlusDevicesScreen(
    component: SlothComponent,
    onExit: () -> Unit,
    onResultCode: (resultCode: Int) -> Unit,
) {
    val factory = component.getViewModelFactory()
    val vm: ManagingPlusDevicesViewModel = viewModel(factory = factory)
    val state by vm.uiState.collectAsState()
    // Saved across recreation. Progress is hidden on the first frame and shown only after the
    // first effect runs.
    val progressVisible = rememberSaveable { mutableStateOf(false) }

    CollectEffect(vm.exitEvents) { onExit() }
    LaunchedEffect(Unit) {
        progressVisible.value = true
    }

    val resultCode = state.resultCode
    if (resultCode != null) {
        // Keyed on the code, so each distinct code is delivered once rather than on every
        // recomposition.
        LaunchedEffect(resultCode) {
            onResultCode(resultCode)
        }
    }

    val error = state.error
    // Precedence: the error screen, then the sloth screen, then progress.
    if (error != null) {
        ErrorScreen(error, true, onRetry = { vm.retry() })
        return
    }

    val slothParams = state.slothParams
    if (slothParams != null) {
        SlothScreen(
            slothParams,
            component.getSlothScreenComponentBuilder(),
            { vm.onResult(it) },
            { vm.onError(it) },
            { vm.onEvent(it) }
        )
        return
    }

    if (progressVisible.value) {
        ProgressContent(properties = component.getProgressProperties(), isDialog = false)
    }
}

