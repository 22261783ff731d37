/*
 * Wraps a PictureId as AdMedia. Parceling delegates entirely to the id's own writeToParcel, and
 * CREATOR comes from ParcelCreator(11).
 */
package app.ad

import advert.PictureId
import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ParcelCreator

class PictureAd(val pictureId: PictureId) : AdMedia() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        pictureId.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PictureAd> = ParcelCreator(11)
    }
}
