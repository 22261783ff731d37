/*
 * Hands out the component's schemeInfoService(), typed here under the alias SchemeInfoService.
 */
package search

import app.di3.SchemeHolder as SearchComponent
import app.scheme2.SearchPromptStore as SchemeInfoService

internal object SchemeInfoServiceProvider : (SearchComponent) -> SchemeInfoService {
    override fun invoke(component: SearchComponent): SchemeInfoService {
        return component.schemeInfoService()
    }
}
