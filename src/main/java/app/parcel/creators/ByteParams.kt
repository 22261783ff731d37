/*
 * Carries an on/off option, with optional bytes and error text, through a parcel as tagged fields
 * inside a sized header.
 */
package app.parcel.creators

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.yandex.passport.sloth.dependencies.ParcelCreator

/** A sign-in request's option with a byte payload; parcelled as tagged fields (1: enabled, 2: bytes, 3: error text). */
class ByteParams(val isEnabled: Boolean, val bytes: ByteArray?, val errorInvalidValue: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled)
        // A null array or null text writes no field at all, so ids 2 and 3 are then absent rather
        // than empty. The enabled flag is always written.
        bytes?.let { SafeParcelWriter.writeByteArray(dest, 2, it, false) }
        errorInvalidValue?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ByteParams> = ParcelCreator(28) as Parcelable.Creator<ByteParams>
    }
}
