package scheme.picker

import android.os.Parcelable
import chooser.scheme.CompletableMapper
import kotlinx.parcelize.Parcelize

/**
 * What the scheme picker shows for the typed [input]: the matching schemes, none, the "no such
 * city" request form, or the note that the request was sent. Kept in the fragment's saved state.
 */
sealed class SearchState : Parcelable {
    abstract val input: String
}

/** A row of the picker's scheme list. */
typealias SchemeDisplayItem = CompletableMapper

/** No scheme matches [input]. */
@Parcelize
data class EmptyResultState(override val input: String) : SearchState()
