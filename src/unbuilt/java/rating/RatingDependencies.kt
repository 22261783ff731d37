package rating

import android.content.Context

import app.context.DurationProvider
import app.external.ExternalLinks
import app.main.PreferencesProvider

/**
 * A plain holder that passes the context, providers and navigator together.
 */
class RatingDependencies(
    val context: Context,
    val appVersionProvider: DurationProvider,
    val masterNavigator: ExternalLinks,
    val preferenceProvider: PreferencesProvider,
)
