package search

import androidx.fragment.app.Fragment
import app.external.EntryAnimations
import app.fragment.backstack.StackEntry
import search.model.SearchOptions

/** Back stack entry of the station search, over the start card; the options go to the new screen. */
class SearchHistoryEntry(val options: SearchOptions) :
    StackEntry(SearchScreen::class.java.name, 2131427545, EntryAnimations.overlay) {

    override fun createFragment(): Fragment = SearchScreen().also { it.options = options }
}
