/*
 * Bundles a Moshi instance, a scheme link handler and a string provider as read-only properties.
 */
package app.core2

import app.di.ChangeSchemeLinkHandler
import app.scheme.StringResourceProvider
import com.squareup.moshi.Moshi

class AppDependencies(
    val moshi: Moshi,
    val linkHandler: ChangeSchemeLinkHandler,
    val languageProvider: StringResourceProvider,
    pushIntentNavigator: ChooserDependencies,
)
