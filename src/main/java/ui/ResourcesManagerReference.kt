/*
 * Maps a scheme holder to the resources manager that the holder's provider returns, as a function
 * object.
 */
package ui

import com.yandex.metrokit.scheme.resources.SchemeResourcesManager
import app.di3.SchemeHolder

internal object ResourcesManagerReference : (SchemeHolder) -> SchemeResourcesManager {

    override fun invoke(p0: SchemeHolder): SchemeResourcesManager = p0.resourcesManagerProvider.get()
}
