package scheme.domain

import io.reactivex.Observable
import io.reactivex.Single

/** The older search's scheme info: the scheme's updates, its stations (with details), lines, transfers, refreshes. */
interface SchemeInfoService {
    val schemeUpdates: Observable<Any>

    fun stationInfo(scheme: Any): Single<Any>

    fun withDetails(stations: Any): Single<Any>

    fun lines(scheme: Any): Single<Any>

    fun transfers(scheme: Any): Single<Any>

    fun refreshes(): Observable<Any>
}
