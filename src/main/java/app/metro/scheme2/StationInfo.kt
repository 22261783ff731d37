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
    val CREATOR: Parcelable.Creator<StationInfo> = object : Parcelable.Creator<StationInfo> {
      // The station with its class name, then a presence int and, when it is not 0, the display
      // service's body, as writeToParcel writes them.
      override fun createFromParcel(source: Parcel): StationInfo {
        @Suppress("DEPRECATION")
        val station = source.readParcelable<StationWrapper>(StationInfo::class.java.classLoader)!!
        val displayService = if (source.readInt() == 0) null else ServiceInfo2.CREATOR.createFromParcel(source)
        return StationInfo(station, displayService)
      }

      override fun newArray(size: Int): Array<StationInfo?> = arrayOfNulls(size)
    }
  }
}
