package app.clipboard

import android.content.ClipboardManager
import android.content.Context

/** The system clipboard, for the screens that copy text to it. */
class ClipboardHelper(context: Context) {
    @JvmField
    val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
