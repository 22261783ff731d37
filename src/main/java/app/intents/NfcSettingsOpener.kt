package app.intents

import android.content.Context

/** Opens the system's NFC settings, where the user turns NFC on. */
interface NfcSettingsOpener {
    fun openNfcSettings(context: Context?)
}
