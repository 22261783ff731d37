/*
 * Carries an alert's title, optional description and summary text, with value equality and
 * parcelling.
 */
package emergency.alert.ui

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator

class EmergencyAlertViewContent(
  val title: String,
  val description: String?,
  val summary: String
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EmergencyAlertViewContent> = ParcelCreator(4)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EmergencyAlertViewContent) return false

    val that = other

    // The three texts are compared one by one; the description is nullable, so two null
    // descriptions count as equal.
    if (title != that.title) return false
    if (description != that.description) return false
    if (summary != that.summary) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + summary.hashCode()
    return result
  }

  override fun toString(): String {
    return "EmergencyAlertViewContent(title=$title, description=$description, summary=$summary)"
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in the order title, description, summary, and the creator must read them
   * back in that same order; a null description goes through, since Parcel.writeString accepts
   * null.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(description)
    dest.writeString(summary)
  }
}
