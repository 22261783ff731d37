/*
 * Composable retry screen: a full-size box filled with the theme's surface colour holds a centred
 * column. The column shows the given message, then a call that receives the localized try-again
 * string, the onRetry callback and an 8 dp top padding.
 */
package com.yandex.passport.internal.ui.challenge.webview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.yandex.passport.R
import j.f

@Composable
internal fun RetryScreen(
    text: String,
    onRetry: () -> Unit
) {
    // fillMaxSize comes before background, so the surface colour covers the whole area the screen
    // is given and not just the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = text,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )

            f(
                stringResource(R.string.passport_reg_try_again),
                onRetry,
                Modifier
                    .padding(top = 8.dp)
            )
        }
    }
}
