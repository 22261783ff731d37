/*
 * Holds the immutable About screen state; withClipboardMessage copies it with only the flag
 * changed.
 */
package app.about

import org.joda.time.DateTime

data class AboutViewState(val appVersionName: String, val appBuildTime: DateTime, val appBuildNumber: String, val showClipboardMessage: Boolean) {
    fun withClipboardMessage(showMessage: Boolean) = copy(showClipboardMessage = showMessage)
}
