/*
 * Exposes one Router stream whose cache() gives every subscriber the same result or error; a null
 * from the callable completes it empty, and a non-Router result fails it.
 */
package app.routing

import io.reactivex.Scheduler
import com.yandex.metrokit.scheme.data.routing.Router
import app.metro.scheme2.SchemeEntry
import app.scheme2.SearchPromptStore
import app.tasks.DispatchCallable
import io.reactivex.Maybe

class RouteSource(
    val scheme: SchemeEntry,
    val schemeInfoService: SearchPromptStore,
    val mainThreadScheduler: Scheduler,
    val computationScheduler: Scheduler
) {

    // Built from DispatchCallable case 5 on mainThreadScheduler, once
    val routes: Maybe<Router> = Maybe.fromCallable(DispatchCallable(5, this)).subscribeOn(mainThreadScheduler).map { it as Router }.cache()
}
