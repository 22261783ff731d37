package di

import javax.inject.Provider
import search.domain.SearchEngine

/** The older search screen's component: its engine's provider (search.SearchEngineProvider). */
interface SearchComponent {
    val searchEngineProvider: Provider<SearchEngine>
}
