/*
 * Same as SearchStateFactory: puts the given list into a new SearchViewState.
 */
package search

internal object SearchStateListFactory : (List<Any>) -> SearchViewState {
    override fun invoke(list: List<Any>): SearchViewState {
        val state = SearchViewState(list)

        return state
    }
}
