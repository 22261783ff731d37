@file:JvmName("ErrorScreenKt")

package com.yandex.passport.internal.ui.bouncer.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerComponent

/**
 * The bouncer's screen for a sign-in it cannot offer: the library's error text, and a button that
 * leaves the sign-in as the error screen's does (its restart lambda `BouncerComposableLambda` kind
 * 0 names it).
 */
@Composable
internal fun LoginNotAvailableContent(component: BouncerComponent) {
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.passport_error_unknown),
            color = MaterialTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        TextButton({ component.wishSource.cancel() }) { Text(stringResource(R.string.passport_webview_cancel_button_text)) }
    }
}
