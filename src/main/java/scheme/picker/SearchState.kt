package scheme.picker

import android.os.Parcelable
import chooser.scheme.CompletableMapper

/**
 * What the scheme picker shows for the typed [input]: the matching schemes, the "no such
 * city" request form, or the note that the request was sent. Kept in the fragment's saved state.
 */
sealed class SearchState : Parcelable {
    abstract val input: String
}

/** A row of the picker's scheme list. */
typealias SchemeDisplayItem = CompletableMapper

/** No scheme matches the input: the screen offers to ask for the city. */
typealias EmptyResultState = NoSuchCityState
