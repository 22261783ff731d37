package com.yandex.passport.internal.ui.common.screen

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import com.yandex.passport.R

/**
 * The error dialog of a sign-in screen, the page's fatal-error text and the [cause]'s message; its
 * button, [enabled] or not, and a [cancelable] dialog's dismissal call [onDismiss] (its restart
 * lambda `ErrorDialogAction` names it).
 */
object ErrorScreen {

    @JvmStatic
    @Composable
    fun Content(cause: Throwable, enabled: Boolean = true, cancelable: Boolean = true, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = { if (cancelable) onDismiss() },
            confirmButton = {
                TextButton(onDismiss, enabled = enabled) { Text(stringResource(R.string.passport_fatal_error_dialog_button)) }
            },
            title = { Text(stringResource(R.string.passport_fatal_error_dialog_text)) },
            text = { Text(cause.message ?: stringResource(R.string.passport_error_unknown)) },
            properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
        )
    }
}
