/*
 * Wraps any item list, unchanged, in a new SearchViewState.
 */
package search

internal object SearchStateFactory : (List<Any>) -> SearchViewState {
    override fun invoke(list: List<Any>): SearchViewState {
        return SearchViewState(list)
    }
}
