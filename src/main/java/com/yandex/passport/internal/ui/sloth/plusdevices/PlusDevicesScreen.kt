package com.yandex.passport.internal.ui.sloth.plusdevices

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.ui.common.component.composeContent
import progress.ProgressIndicator

/**
 * The plus devices' screen, plain (R8's `PlusDevicesScreen`; `ActivityEvent` 8 shows it, as its
 * caller calls it). Progress shows while the store works; its devices page
 * (the state's sloth parameters) goes to [openPage] once (`Binder2` 10); a result code or an error
 * ends the screen through [onClose], as back does.
 */
internal fun PlusDevicesScreen(
    viewModel: ManagingPlusDevicesViewModel,
    onClose: () -> Any?,
    openPage: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) = composeContent(composer) {
    val state = viewModel.state.collectAsState()
    BackHandler { onClose() }
    ProgressIndicator(ProgressProperties.DEFAULT)
    val params = state.value.slothParams
    if (params != null) {
        LaunchedEffect(params) { openPage(params) }
    }
    if (state.value.resultCode != null || state.value.error != null) {
        LaunchedEffect(Unit) { onClose() }
    }
}
