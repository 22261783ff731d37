/*
 * Asks the component's searchEngineProvider for a SearchEngine each time it is invoked.
 */
package search

import di.SearchComponent
import search.domain.SearchEngine

internal object SearchEngineProvider : (SearchComponent) -> SearchEngine {
    override fun invoke(component: SearchComponent): SearchEngine {
        return component.searchEngineProvider.get()
    }
}
