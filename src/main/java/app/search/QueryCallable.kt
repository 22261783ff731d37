package app.search

import app.metro.scheme2.ServiceStationId
import app.scheme.stationselection.StationInfoLoader
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * Lookups R8 merged into one callable (SchemeStepFunction kind 18 makes it). Kind 21: the station
 * that [query] names, found on the scheme's info through [resolver] (the optional info; none for no
 * query or a station the scheme lacks).
 */
class QueryCallable(
    private val query: ServiceStationId?,
    private val kind: Int,
    private val resolver: StationInfoLoader,
) : Callable<SingleSource<Optional<Any>>> {
    override fun call(): SingleSource<Optional<Any>> = when (kind) {
        21 -> if (query == null) {
            Single.just(None)
        } else {
            StationInfoLoader.loadStationInfo(resolver.infoService, query)
                .map { it.toOptional() as Optional<Any> }
                .toSingle(None)
        }
        else -> throw IllegalArgumentException("No query callable of kind $kind")
    }
}
