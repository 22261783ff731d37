/*
 * Rebuilds the settings screen's parcelled values with one creator class, chosen by kind: 22 the
 * NFC link, 24 the root view state, 25 a language and 26 a scheme. Kind 24 reads its nested scheme
 * and language through their own CREATORs.
 */
package app.creator

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.SchemeInfo
import app.nfc2.NfcSettingsLink
import app.parcel.LanguageCode
import app.settings.PreferenceLanguage
import app.settings.PreferenceScheme
import app.settings.PreferencesRootViewState
import ui.darkmode.chooser.DarkMode

/**
 * One creator for the settings' parcelables; [kind] picks the class. Each branch reads what that
 * class's writeToParcel writes, in the same order.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        22 -> {
            // The int is read and thrown away so the parcel position stays in step; the link
            // itself carries no state.
            parcel.readInt()
            NfcSettingsLink()
        }
        // Each nullable part is preceded by a presence int, where 0 means null. The eight flags
        // are ints where any non-zero value reads as true, so 1 gives true and 0 gives false.
        24 -> PreferencesRootViewState(
            if (parcel.readInt() == 0) null else PreferenceScheme.CREATOR.createFromParcel(parcel) as PreferenceScheme,
            if (parcel.readInt() == 0) null else PreferenceLanguage.CREATOR.createFromParcel(parcel) as PreferenceLanguage,
            DarkMode.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )
        25 -> PreferenceLanguage(LanguageCode.CREATOR.createFromParcel(parcel) as LanguageCode, parcel.readString()!!)
        // Both !! calls throw NullPointerException when the parcel holds null at that position.
        26 -> PreferenceScheme(parcel.readParcelable(SchemeInfo::class.java.classLoader)!!, parcel.readString()!!)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    /**
     * For any kind other than 22, 24 or 25, newArray gives a PreferenceScheme array, while
     * createFromParcel throws for an unknown kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        22 -> arrayOfNulls<NfcSettingsLink>(size)
        24 -> arrayOfNulls<PreferencesRootViewState>(size)
        25 -> arrayOfNulls<PreferenceLanguage>(size)
        else -> arrayOfNulls<PreferenceScheme>(size)
    } as Array<Any?>
}
