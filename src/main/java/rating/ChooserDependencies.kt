package rating

import android.content.Context
import app.external.ExternalLinks
import app.main.RateAppDependencies
import events.EventsCounter
import javax.inject.Provider
import kotlin.random.Random
import startup.StartupConfigParser

/**
 * One of the graphs' switching providers over six providers, chosen by [kind]: 0, the activity's
 * rate-app prompter (the application, its launch counter, the start-up config parser, the
 * navigator, the random source and the rate-app settings), which the settings screen reads. The
 * app graph's kind 1 builds an object that nothing reads yet. Each call builds a new object; the
 * graph's DoubleCheck keeps one.
 */
class ChooserDependencies(
    private val first: Provider<*>,
    private val second: Provider<*>,
    private val third: Provider<*>,
    private val fourth: Provider<*>,
    private val fifth: Provider<*>,
    private val sixth: Provider<*>,
    private val kind: Int,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> RatingPrompter(
            first.get() as Context,
            second.get() as EventsCounter,
            third.get() as StartupConfigParser,
            fourth.get() as ExternalLinks,
            fifth.get() as Random,
            sixth.get() as RateAppDependencies,
        )
        else -> throw AssertionError(kind)
    }
}
