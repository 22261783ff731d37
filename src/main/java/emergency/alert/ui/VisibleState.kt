/*
 * State for a shown alert, pairing its content with whether it is expanded or collapsed; equality
 * checks both, so changing either one yields a different state.
 */
package emergency.alert.ui

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator

internal class VisibleState(
  val content: EmergencyAlertViewContent,
  val visibility: ContentVisibility,
) : EmergencyAlertState() {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VisibleState> = ParcelCreator(6)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VisibleState) return false

    val that = other

    if (content != that.content) return false
    if (visibility != that.visibility) return false

    return true
  }

  override fun hashCode(): Int {
    var result = content.hashCode()
    result = 31 * result + visibility.hashCode()
    return result
  }

  override fun toString(): String {
    return "Visible(content=$content, visibility=$visibility)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The content's fields go first, then the visibility as its enum name; the creator must read
   * them in this order and restore the enum from that name.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    content.writeToParcel(dest, flags)
    dest.writeString(visibility.name)
  }
}
