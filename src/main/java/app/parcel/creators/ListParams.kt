/*
 * Carries a list option through a parcel as seven tagged fields in a sized header. The three
 * booleans are always written, and the four nullable values only when they are set.
 */
package app.parcel.creators

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.yandex.passport.sloth.dependencies.ParcelCreator

/** A sign-in request's option with a title and a list of values; parcelled as tagged fields 1-7. */
data class ListParams(
    val isEnabled: Boolean,
    val title: String?,
    val titleStyle: String?,
    val areShimmeringOptions: Boolean,
    val errorInvalidValue: String?,
    val options: List<String>?,
    val optional: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled)
        title?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        titleStyle?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        SafeParcelWriter.writeBoolean(dest, 4, areShimmeringOptions)
        errorInvalidValue?.let { SafeParcelWriter.writeString(dest, 5, it, false) }
        // The list goes as one field of strings. A null list leaves id 6 out, while an empty list
        // still writes the field, with no entries.
        options?.let { SafeParcelWriter.writeStringList(dest, 6, it, false) }
        SafeParcelWriter.writeBoolean(dest, 7, optional)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        /**
         * The compiler cannot check the cast below against the creator's generic type, so the
         * warning is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ListParams> = ParcelCreator(26) as Parcelable.Creator<ListParams>
    }
}
