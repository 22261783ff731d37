/*
 * Wraps a SchemeImage as a Parcelable Resource; its parcel format is whatever
 * SchemeImage.writeToParcel produces, with the flags passed through unchanged.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.SchemeImage
import lorrirex.ParcelCreator

internal data class SchemeResource(
    val resource: SchemeImage
) : Parcelable, Resource() {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = resource.writeToParcel(dest, flags)
    override fun toString() = "Scheme(resource=$resource)"
    companion object {
        @JvmField
        val CREATOR = ParcelCreator(18)
    }
}
