/*
 * Parcelable singleton for a hidden toast; it writes one int, which ParcelCreator kind 2 reads and
 * discards before it returns this same object.
 */
package app.overlay.parcel

import android.os.Parcel
import android.os.Parcelable

object ToastHidden : ToastState() {
    override fun describeContents() = 0;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1);
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ToastHidden> = ParcelCreator(2)
}
