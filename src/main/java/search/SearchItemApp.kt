package search

import android.content.res.Resources
import app.scheme.ResourcesHolder
import di.SearchItemComponent
import javax.inject.Provider
import localization.LocalizationResolver

/** The app part of the search rows' graph: a localizer, and the screen's current resources. */
class SearchItemApp(resources: ResourcesHolder) : SearchItemComponent.App {
    override val localizerProvider: Provider<LocalizationResolver> = Provider { LocalizationResolver() }
    override val resourcesProvider: Provider<Resources> = Provider { resources.resources }
}
