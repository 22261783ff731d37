/*
 * Input to SearchScreenView.render: hint kind, query text and result items.
 */
package search

import search.model.SearchKind

public data class SearchViewTopState(
    public val kind: SearchKind,
    public val input: String,
    public val overrideInput: Boolean,
    public val state: SearchViewState,
)
