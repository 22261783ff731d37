package search

import di.SearchComponent
import scheme.domain.SchemeInfoService

/**
 * Asks the component for its SchemeInfoService each time it is invoked.
 */
internal object SchemeInfoServiceProvider : (SearchComponent) -> SchemeInfoService {
    override fun invoke(component: SearchComponent): SchemeInfoService {
        return component.schemeInfoService()
    }
}
