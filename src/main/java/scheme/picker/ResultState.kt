/*
 * Search state pairing the input with the scheme items found for it.
 */
package scheme.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultState(
	override val input: String,
	val schemeList: List<SchemeDisplayItem>
) : SearchState(), Parcelable {

	override fun toString() = "Result(input=$input, schemeList=$schemeList)"
}
