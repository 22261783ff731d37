package di

import android.content.res.Resources
import javax.inject.Provider
import localization.LocalizationResolver
import providers.LanguageHolder
import providers.StyleHolder

/** The older search rows' graph: the app's localizer and resources, the scheme's language and style. */
interface SearchItemComponent {
    val app: App
    val languageHolder: LanguageHolder
    val styleHolder: StyleHolder

    interface App {
        val localizerProvider: Provider<LocalizationResolver>
        val resourcesProvider: Provider<Resources>
    }
}
