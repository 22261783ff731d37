package interop

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * The library's alert: its [text] under an optional [title], a confirm and a dismiss button;
 * [dismissOnBackPress] and [dismissOnClickOutside] say whether those close it ([onDismissRequest]).
 * The delete screen's alert names it, `PermanentDeletionAlert`.
 */
@Composable
fun PassportAlertDialog(
    text: String,
    title: String?,
    confirmText: String,
    dismissText: String,
    dismissOnBackPress: Boolean,
    dismissOnClickOutside: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onDismiss) { Text(dismissText) } },
        title = title?.let { { Text(it) } },
        text = { Text(text) },
        properties = DialogProperties(dismissOnBackPress = dismissOnBackPress, dismissOnClickOutside = dismissOnClickOutside),
    )
}
