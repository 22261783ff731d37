package com.yandex.passport.internal.ui.sloth.ebs

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.ui.common.component.composeContent
import progress.ProgressIndicator

/**
 * The biometric check's screen, plain (R8's `BiometricScreen`; `ActivityEvent` 7 shows it, as its
 * caller calls it). Progress shows while the view model's flow runs; once its
 * state holds a result code, [onResult] gets it with the state's track id (the host's result,
 * `SwitchFunction2` 11); back is [onClose].
 */
internal fun BiometricScreen(
    viewModel: EbsViewModel,
    onClose: () -> Any?,
    onResult: (Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = composeContent(composer) {
    val state = viewModel.state.collectAsState()
    BackHandler { onClose() }
    ProgressIndicator(ProgressProperties.DEFAULT)
    val resultCode = state.value.resultCode
    if (resultCode != null) {
        LaunchedEffect(resultCode) { onResult(resultCode, state.value.trackId) }
    }
}
