/*
 * Bundles Context-bound UI side effects as function-typed properties, so callers can pass them
 * around as plain lambdas. The side effects are short toasts, copying text to the clipboard with a
 * confirmation toast, and building a bold typeface span.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import com.yandex.passport.R
import styling.SpanScope
import text.spans.TypefaceSpan

internal class BouncerChallengeAction(
    private val context: Context,
) {

    /**
     * Shows the message as a short toast; the two error variants below behave identically.
     */
    val showEmptyMessage = fun(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    val showRawErrorMessage = fun(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    val showSimpleErrorMessage = fun(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Replaces the primary clip with the text, then confirms with a toast.
     */
    val copyToClipboard = fun(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("errorInfo", text)
        clipboard.setPrimaryClip(clip)
        val toastText = context.getString(R.string.passport_error_slab_toast_text)
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show()
    }

    /**
     * Fails with IllegalArgumentException if the font cannot be loaded.
     */
    val getBoldSpanFactory = fun(it: SpanScope): TypefaceSpan {
        // 2131296270 is a font resource id
        val typeface = requireNotNull(ResourcesCompat.getFont(context, 2131296270))
        return TypefaceSpan(typeface, 2)
    }
}
