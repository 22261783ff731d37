package app.driving.summary

import android.os.Parcel
import android.os.Parcelable
import app.parcel.parcelableCreator

/**
 * A taxi ride's price as the scheme's taxi toast shows it (ToastInfo): its display text, which
 * travels in the toast's parcel after the ride time.
 */
data class Price(val text: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = parcelableCreator { Price(it.readString()!!) }
    }
}
