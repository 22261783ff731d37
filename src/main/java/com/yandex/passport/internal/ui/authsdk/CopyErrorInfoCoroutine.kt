/*
 * Copies the error slab's details to the clipboard as plain text, then shows a short confirmation
 * toast.
 */
package com.yandex.passport.internal.ui.authsdk

import android.content.ClipData
import android.widget.Toast
import com.yandex.passport.R

internal class CopyErrorInfoCoroutine(private val errorSlabComponent: ErrorSlabComponent) : suspend () -> Unit {
    override suspend fun invoke() {
        val errorScreenView = errorSlabComponent.errorSlab
        // The four detail fields are joined in a fixed order, one per line.
        val errorInfo = with(errorScreenView.detailsLayout) {
            "${dateTimeText.text}\n${appIdText.text}\n${detailsText.text}\n${deviceIdText.text}"
        }
        val clipboardController = errorSlabComponent.clipboardController
        val data = ClipData.newPlainText("errorInfo", errorInfo)
        // With no clipboard manager nothing is copied, but the toast still shows.
        clipboardController.clipboardManager?.setPrimaryClip(data)
        val context = errorScreenView.context
        Toast.makeText(
            context,
            context.getString(R.string.passport_error_slab_toast_text),
            Toast.LENGTH_SHORT
        ).show()
    }
}
