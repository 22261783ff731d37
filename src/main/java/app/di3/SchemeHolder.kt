package app.di3

import app.metro.scheme2.SchemeEntry
import app.scheme2.SearchPromptStore
import io.reactivex.Scheduler

/**
 * The scheme component: what one loaded scheme offers the screens. SchemeComponentProvider makes
 * one for each scheme it loads (makeSchemeComponent); its services are made once per scheme.
 */
class SchemeHolder(
    val scheme: SchemeEntry,
    mainThreadScheduler: Scheduler,
    computationScheduler: Scheduler,
) {
    private val infoService by lazy { SearchPromptStore(scheme, mainThreadScheduler, computationScheduler) }

    fun schemeInfoService(): SearchPromptStore = infoService
}
