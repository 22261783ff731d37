/*
 * Carries one on/off option through a parcel as a tagged field, framed by a header whose size is
 * filled in after the fields.
 */
package app.parcel.creators

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.yandex.passport.sloth.dependencies.ParcelCreator

/** A sign-in request's option that is only on or off; parcelled as tagged fields (1: enabled). */
data class BoolParams(val isEnabled: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header's start position is kept so that the finish call can go back and write the
        // object's length.
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoolParams> = ParcelCreator(29) as Parcelable.Creator<BoolParams>
    }
}
