package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable

data class StationInfo(@JvmField
    val station: StationWrapper,
    @JvmField
    val displayService: ServiceInfo2?) : Parcelable {
  override fun describeContents(): Int = 0

  /**
   * The station goes first with its class name. The service follows a 1 or 0 marker and is written
   * inline, because the reader already knows its creator.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(station, flags)
    val service = displayService
    if(service == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      service.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StationInfo> = ParcelCreator(1)
  }
}
