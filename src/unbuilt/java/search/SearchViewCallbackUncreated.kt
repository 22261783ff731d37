// Kind 1 of search.SearchViewCallback, which nothing in the program makes (no
// SearchViewCallback(view, 1) anywhere): it reads util.ViewExtensions, a class found nowhere. It
// stays out of the build (README, "Files out of the build") and rejoins the callback's `when` with
// a maker.
package search

import util.ViewExtensions

internal fun SearchViewCallback.uncreated(p1: Any?): Any? {
    p1 as Unit
    return ViewExtensions.asResult(owner.view)
}
