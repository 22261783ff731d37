/*
 * Parcelable pairing of a SpecialSchemeInfo with a visibility flag, written with the info first
 * and the flag after it.
 */
package app.intents

import android.os.Parcel
import android.os.Parcelable
import app.factory.SpecialSchemeInfo
import kotlinx.parcelize.parcelableCreator

data class SchemeSpecialState(val specialSchemeInfo: SpecialSchemeInfo,
                              val isVisible: Boolean) : Parcelable {

    /**
     * The flag sits after the info's own data, so the info's writeToParcel and its creator must
     * write and read the same bytes, or the flag is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        specialSchemeInfo.writeToParcel(dest, flags)
        dest.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<SchemeSpecialState?> {

        override fun createFromParcel(source: Parcel): SchemeSpecialState {
            // Reads the info through the creator that parcelableCreator finds for
            // SpecialSchemeInfo, which must consume exactly what writeToParcel wrote.
            val specialSchemeInfo = parcelableCreator<SpecialSchemeInfo>().createFromParcel(source)
            // Only 1 reads as true; any other int reads as false.
            val isVisible = source.readInt() == 1
            return SchemeSpecialState(specialSchemeInfo, isVisible)
        }

        override fun newArray(size: Int): Array<out SchemeSpecialState?> {
            return arrayOfNulls<SchemeSpecialState>(size)
        }
    }
}
