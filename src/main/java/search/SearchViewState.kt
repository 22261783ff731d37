/*
 * Holds the items that render diffs into the result list's adapter.
 */
package search

public data class SearchViewState(
    public val searchItems: List<Any>,
)
