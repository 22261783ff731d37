package com.yandex.passport.internal.social.esia

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.yandex.passport.R
import com.yandex.passport.common.ui.progress.ProgressProperties
import com.yandex.passport.internal.ui.common.component.composeContent
import progress.ProgressIndicator

/**
 * The ESIA binding screen, plain (R8's `esiabind.EsiaBindContent`; `SwitchFunction2` 5 shows it, as
 * its caller calls it). On the first load the binding's page opens ([onOpenUrl]); while it is away,
 * progress shows with [onRetry] (open it again) and [onCancel] (leave it). A result ends the screen
 * ([onResult]), an error fails it ([onError]).
 */
internal object EsiaBindScreen {

    fun render(
        viewModel: EsiaBindPage,
        onOpenUrl: (Any?) -> Any?,
        onResult: (Any?) -> Any?,
        onError: (Any?) -> Any?,
        onRetry: () -> Any?,
        onCancel: () -> Any?,
        composer: Composer,
        changed: Int,
    ) = composeContent(composer) {
        val content = viewModel.state.collectAsState().value.content
        BackHandler { onCancel() }
        val result = content.result
        val error = content.throwable
        val url = content.authStartUrl
        when {
            result is EsiaResult -> LaunchedEffect(result) { onResult(result) }
            error != null -> LaunchedEffect(error) { onError(error) }
            url != null && content.initialLoad -> LaunchedEffect(url) {
                viewModel.reduce(WebAuthnIntentHolder(false))
                onOpenUrl(Uri.parse(url.url))
            }
        }
        Column {
            ProgressIndicator(ProgressProperties.DEFAULT)
            if (url != null) {
                Button(onClick = { onRetry() }) { Text(stringResource(R.string.passport_smartlock_autologin_retry_button)) }
            }
            TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.passport_autologin_cancel_button)) }
        }
    }
}
