/*
 * Parcelable value holding a special scheme's id, web address, description number and drawable
 * icon resource.
 */
package app.factory

import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.metro.scheme2.SchemeId
import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecialSchemeInfo(
  val specialSchemeId: SchemeId,
  val webUrl: String,
  val textDescription: Int,
  @DrawableRes val iconDrawable: Int,
) : Parcelable
