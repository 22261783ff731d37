/*
 * A snapshot of everything the settings root screen displays, written into a Parcel so it can be
 * saved and restored. Fields are written in declaration order, and whatever reads them back must
 * consume them in exactly that order.
 */
package app.settings

import android.os.Parcel
import android.os.Parcelable
import app.creator.ParcelCreator
import ui.darkmode.chooser.DarkMode

data class PreferencesRootViewState(
    val scheme: PreferenceScheme?,
    val schemeLanguage: PreferenceLanguage?,
    val darkModeStrategy: DarkMode,
    val isPushNotificationEnabled: Boolean,
    val isTouchSelectStationEnabled: Boolean,
    val isNfcCardReaderEnabled: Boolean,
    val isNfcHardwareAvailable: Boolean,
    val isClearHistoryButtonEnabled: Boolean,
    val isClearHistoryDialogShown: Boolean,
    val isAutoDarkModeAvailable: Boolean,
    val isDebugPanelVisible: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable child is prefixed with 0 when absent or 1 when present, and only a present
        // value writes its own fields after the marker.
        if (scheme == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            scheme.writeToParcel(dest, flags)
        }

        if (schemeLanguage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            schemeLanguage.writeToParcel(dest, flags)
        }

        // The enum is written as its constant name string.
        dest.writeString(darkModeStrategy.name)
        // Each boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (isPushNotificationEnabled) 1 else 0)
        dest.writeInt(if (isTouchSelectStationEnabled) 1 else 0)
        dest.writeInt(if (isNfcCardReaderEnabled) 1 else 0)
        dest.writeInt(if (isNfcHardwareAvailable) 1 else 0)
        dest.writeInt(if (isClearHistoryButtonEnabled) 1 else 0)
        dest.writeInt(if (isClearHistoryDialogShown) 1 else 0)
        dest.writeInt(if (isAutoDarkModeAvailable) 1 else 0)
        dest.writeInt(if (isDebugPanelVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(24)
    }
}
