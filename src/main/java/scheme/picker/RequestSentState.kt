/*
 * Search state after a city request was sent, carrying the typed input.
 */
package scheme.picker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestSentState(
	override val input: String
) : SearchState(), Parcelable {

	override fun toString() = "RequestSent(input=$input)"
}
