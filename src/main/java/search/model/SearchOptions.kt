/*
 * Parcelable search settings made of a kind and an optional query string.
 */
package search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchOptions(
	val kind: SearchKind,
	val query: String?
) : Parcelable
