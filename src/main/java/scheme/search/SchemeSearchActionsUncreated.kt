// The kinds of scheme.search.SchemeSearchActions that nothing in the program creates (no
// SchemeSearchActions(service, kind) names them: only 0 and 2 are made). R8 merged their bodies
// into the class; its merged operators are put as RxJava's (Observable.create, subscribeOn,
// Maybe.zip, Maybe.just).
package scheme.search

import app.metro.scheme2.StationId
import app.parcel.LanguageCode
import app.route.duration.RoutingRequestStations
import app.scheme2.SearchPromptStore
import app.scheme2.SearchPromptListener
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

internal fun uncreatedSearchAction(service: SearchPromptStore, kind: Int, p1: Any?): Any? {
        return when (kind) {
            1 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 0)
                Observable.create<Any>(listener).subscribeOn(service.mainThreadScheduler)
            }
            3 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 2)
                Observable.create<Any>(listener).subscribeOn(service.mainThreadScheduler)
            }
            4 -> {
                val optional = p1 as Optional<*>
                val route = optional.toNullable() as RoutingRequestStations?
                if (route != null) {
                    val stations = route.stationIds
                    // Only the first and last stations are used. For example, [A, B, C] looks up A
                    // and C, and B is ignored.
                    if (stations.size >= 2) {
                        val stationFrom = stations.first()
                        val stationTo = stations.last()
                        // Both endpoint lookups are combined into a single result.
                        val zipped = Maybe.zip(
                            service.serviceStation(stationFrom),
                            service.serviceStation(stationTo),
                            BiFunction<Any, Any, Pair<Any, Any>> { from, to -> from to to }
                        )
                        return zipped.map { it.toOptional() }
                    }
                }
                Maybe.just(None)
            }
            5 -> {
                val stationId = p1 as StationId
                // This is the same single-station lookup used for the route endpoints in kind 4.
                service.serviceStation(stationId)
            }
            else -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 3)
                Observable.create<Any>(listener).subscribeOn(service.mainThreadScheduler)
            }
        }
}
