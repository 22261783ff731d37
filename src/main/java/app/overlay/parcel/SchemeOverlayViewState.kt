/*
 * Holds the overlay's top view state, toast state and shade alpha, and writes them in the order
 * that ParcelCreator kind 0 reads.
 */
package app.overlay.parcel

import android.os.Parcel
import android.os.Parcelable

data class SchemeOverlayViewState(val topViewState: TopViewState, val toastState: ToastState, val shadeOverlayAlpha: Float) : Parcelable {
    override fun describeContents() = 0;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(topViewState.name);
        dest.writeParcelable(toastState, flags);
        dest.writeFloat(shadeOverlayAlpha);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchemeOverlayViewState> = ParcelCreator(0)
    }
}
