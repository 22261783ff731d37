// Kind 1 of search.SearchViewCallback (Unit to the screen's view), joined in its `when`.
package search

import util.ViewExtensions

internal fun SearchViewCallback.uncreated(p1: Any?): Any? {
    p1 as Unit
    return ViewExtensions.asResult(owner.view)
}
