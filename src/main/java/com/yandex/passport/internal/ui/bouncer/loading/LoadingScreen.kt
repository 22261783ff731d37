/*
 * Shows the connection-lost screen in Compose: a full-size centered column with a progress
 * indicator, the error text and an optional back button. Two launched effects start background
 * work, one keyed on the wait state and one on the component. A saveable boolean state, also
 * handed to the first effect, decides together with the wait state whether the button appears.
 */
package com.yandex.passport.internal.ui.bouncer.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.TextActionButton
import com.yandex.passport.R
import com.yandex.passport.internal.filter.RegexFilter
import com.yandex.passport.internal.ui.bouncer.BackButtonAction
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import progress.ProgressIndicator
import kotlinx.coroutines.CoroutineScope

/**
 * Экран ожидания подключения к сети
 */
@Composable
internal fun ConnectionLostScreen(
    component: BouncerComponent,
    data: WaitConnectionState
) {
    val wishSource = component.wishSource
    val networkObserver = component.networkObserver
    val progressProperties = component.progressProperties
    @Suppress("UNCHECKED_CAST")
    val hideBackButton = rememberSaveable(init = RegexFilter(15)) as MutableState<Boolean>

    // Keyed on data, so a new wait state cancels the running collector and starts a new one with
    // the new data.
    LaunchedEffect(data) {
        (LoadingStateCollector(data, hideBackButton, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    // Keyed on component, so it keeps running across data changes and restarts only for a new
    // component.
    LaunchedEffect(component) {
        (LoadingStartLambda(networkObserver, wishSource, null) as suspend CoroutineScope.() -> Unit)(this)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProgressIndicator(
            progressProperties,
            Modifier.padding(bottom = 2.dp)
        )
        val text = stringResource(R.string.passport_webview_coonection_lost_error_text)
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 2.dp),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium
        )

        // Both must hold: the saved state is true, and the wait state does not ask to hide the
        // close button.
        if (hideBackButton.value && !data.hideCloseButton) {
            val label = stringResource(R.string.passport_webview_back_button_text)
            TextActionButton(
                label,
                remember(wishSource) { BackButtonAction(wishSource, 3) },
                Modifier.height(48.dp)
            )
        }
    }
}
