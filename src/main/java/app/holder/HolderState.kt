/*
 * Writes the holder as one header-framed object: state goes under field id 1 and appearance under
 * 2. The display bundle goes under 3 only when it is not null, so a null display writes no field
 * at all.
 */
package app.holder

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** A holder's state, its appearance and its display extras, under the ids ParcelCreator(7) reads. */
class HolderState(val state: Int, val appearance: Int, val display: Bundle?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, state)
        SafeParcelWriter.writeInt(dest, 2, appearance)
        display?.let { SafeParcelWriter.writeBundle(dest, 3, it, false) }
        // Closes the header opened at start with the object's length, so this must follow every
        // field write.
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolderState> = ParcelCreator(7)
    }
}
