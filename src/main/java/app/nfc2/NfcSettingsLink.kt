/*
 * Opens the system NFC settings screen through Settings.ACTION_NFC_SETTINGS and is also
 * Parcelable; the class has no fields, so its parcel form carries no state.
 */
package app.nfc2

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import app.creator.ParcelCreator
import app.intents.NfcSettingsOpener

class NfcSettingsLink : Parcelable, NfcSettingsOpener {
    override fun openNfcSettings(context: Context?) {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        // With a null context nothing is launched and no error is raised.
        context?.startActivity(intent)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator(22)
    }
}
