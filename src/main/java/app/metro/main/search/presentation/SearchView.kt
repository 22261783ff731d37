package app.metro.main.search.presentation

import app.metro.main.common.action.ViewAction

/** The rows that the older search view shows (StationItem, RouteItem). */
data class SearchResults(val items: List<Any>)

/** What the older search view renders: the query, the clear button, the rows. */
data class SearchViewState(val query: String, val isClearVisible: Boolean, val searchResults: SearchResults)

/** The older search screen's view (ru.yandex.metro.search.ui.SearchViewImpl). */
interface SearchView {
    fun render(state: SearchViewState)
}

/** What the user does on the older search view. */
sealed class SearchAction : ViewAction {
    data class Query(val text: String) : SearchAction()
    object Clear : SearchAction()
    object Cancel : SearchAction()
}
