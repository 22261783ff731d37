package search.model

import display.DisplayText
import scheme.model.ServiceStation

/** A found station of the older search: the typed text as matched, and what was found. */
class SearchModel(val input: DisplayText?, val search: Search) {
    /** The station, the names of its lines and its routes. */
    class Search(val station: ServiceStation, val lines: List<String>, val routes: List<Any>)
}
