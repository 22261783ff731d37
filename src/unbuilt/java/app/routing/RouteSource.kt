package app.routing

import io.reactivex.Scheduler
import Za.c_2
import app.metro.scheme2.SchemeEntry
import app.scheme2.SearchPromptStore
import app.tasks.DispatchCallable
import io.reactivex.Maybe

/**
 * Holds the scheme and both schedulers; routes is built once, at construction.
 */
class RouteSource(
    val scheme: SchemeEntry,
    val schemeInfoService: SearchPromptStore,
    val mainThreadScheduler: Scheduler,
    val computationScheduler: Scheduler
) {

    // Built from DispatchCallable case 5 and handed over to mainThreadScheduler
    val routes: c_2 = c_2(Maybe.fromCallable(DispatchCallable(5, this)).j(mainThreadScheduler))
}
