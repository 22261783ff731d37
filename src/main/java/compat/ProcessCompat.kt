package compat

import android.app.Application
import android.webkit.WebView

/**
 * Android 9+ lets a process use WebView only from its own data directory: the sign-in library's
 * process takes one named after itself, so that its web pages don't share the main process's.
 */
object ProcessCompat {
    @JvmStatic
    fun setup() {
        WebView.setDataDirectorySuffix(Application.getProcessName())
    }
}
