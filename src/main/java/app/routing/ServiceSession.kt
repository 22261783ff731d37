package app.routing

import android.content.Context
import app.context.DurationProvider
import app.external.ExternalLinks
import app.main.PreferencesProvider
import javax.inject.Provider
import rating.RatingDependencies

/**
 * One of the graphs' switching providers over four providers, chosen by [kind]: 1, the activity's
 * rate-app dependencies (the application, its version provider, the navigator and the
 * preferences), which the scheme view model reads. The app graph's kind 5 builds an object that
 * nothing reads yet. Each call builds a new object; the graph's DoubleCheck keeps one.
 */
class ServiceSession(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> RatingDependencies(
            first.get() as Context,
            second.get() as DurationProvider,
            third.get() as ExternalLinks,
            fourth.get() as PreferencesProvider,
        )
        else -> throw AssertionError(kind)
    }
}
