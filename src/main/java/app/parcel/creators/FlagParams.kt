/*
 * Carries a flag and an optional title through a parcel as tagged fields, inside a header whose
 * size is written last.
 */
package app.parcel.creators

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.yandex.passport.sloth.dependencies.ParcelCreator

/** A sign-in request's option with a flag and a title; parcelled as tagged fields (1: flag, 2: title). */
data class FlagParams(val flagEnabled: Boolean, val title: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, flagEnabled)
        // A null title writes nothing, so the parcel may hold field 1 alone. Id 2 appears only
        // when a title is set.
        title?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<FlagParams> = ParcelCreator(27) as Parcelable.Creator<FlagParams>
    }
}
