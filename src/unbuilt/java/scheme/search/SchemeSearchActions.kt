package scheme.search

import app.metro.scheme2.StationId
import app.parcel.LanguageCode
import app.route.duration.RoutingRequestStations
import app.rx.SearchUtils
import app.scheme2.FunctionAdapter
import app.scheme2.SearchPromptStore
import app.scheme2.SearchPromptListener
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional

/**
 * kind picks the operation. 1, 2, 3 and else differ only in the SearchPromptListener mode (0, 1,
 * 2, 3), and each is deferred with the main thread scheduler.
 */
class SchemeSearchActions(private val service: SearchPromptStore, private val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // The scheme source is given the main thread scheduler, then a session is built for
            // this language and given the computation scheduler.
            0 -> {
                val language = p1 as LanguageCode
                val scheme = service.schemeSource.f(service.mainThreadScheduler)
                val sessionFactory = FunctionAdapter(
                    7, com.yandex.passport.internal.ui.bouncer.roundabout.l_2(26, language)
                )
                val session = scheme.map(sessionFactory).f(service.computationScheduler)
                session.map(com.yandex.pulse.mvi.i_2(11))
            }
            1 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 0)
                SearchUtils.defer(
                    V7.a_2(3, listener),
                    service.mainThreadScheduler
                )
            }
            2 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 1)
                SearchUtils.defer(
                    V7.a_2(3, listener),
                    service.mainThreadScheduler
                )
            }
            3 -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 2)
                SearchUtils.defer(
                    V7.a_2(3, listener),
                    service.mainThreadScheduler
                )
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
                        val zipped = Na.h_2.l(
                            service.serviceStation(stationFrom),
                            service.serviceStation(stationTo),
                            com.yandex.pulse.mvi.i_2(12)
                        )
                        return zipped.map(FunctionAdapter(9, com.yandex.passport.sloth.url.SchemeMapperFunction(19)))
                    }
                }
                Na.h_2.e(None)
            }
            5 -> {
                val stationId = p1 as StationId
                // This is the same single-station lookup used for the route endpoints in kind 4.
                service.serviceStation(stationId)
            }
            else -> {
                val prompt = p1 as SchemeSearchPrompt
                val listener = SearchPromptListener(prompt, 3)
                SearchUtils.defer(
                    V7.a_2(3, listener),
                    service.mainThreadScheduler
                )
            }
        }
    }
}
