/*
 * StationId is a parcelable wrapper around a string key: writeToParcel stores only that string,
 * and CREATOR restores it. It implements equality and hashing as a data class over the string.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class StationId(@JvmField
    val value: String) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * Only the value is written. CREATOR reads it back and rejects null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(value)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StationId> = object : Parcelable.Creator<StationId> {
      override fun createFromParcel(source: Parcel): StationId = StationId(source.readString()!!)
      override fun newArray(size: Int): Array<StationId?> = arrayOfNulls(size)
    }
  }
}
