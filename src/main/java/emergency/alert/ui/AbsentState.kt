/*
 * Singleton state for when no emergency alert is shown; it parcels as one int, and a shared
 * creator reads it back.
 */
package emergency.alert.ui

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator

internal object AbsentState : EmergencyAlertState() {
  @JvmField
  val CREATOR: Parcelable.Creator<AbsentState> = ParcelCreator(5)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(1)
  }
}
