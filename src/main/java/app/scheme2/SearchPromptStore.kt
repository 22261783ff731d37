package app.scheme2

import app.metro.scheme2.NearestStationHandle
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.ServiceId
import app.metro.scheme2.ServiceStationInfo
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationDisplayItemWrapper
import app.metro.scheme2.StationId
import app.metro.scheme2.StationWrapper
import com.yandex.metrokit.scheme.data.info_service.SchemeInfoService
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_manager.SchemeSearchPrompt
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

/**
 * The scheme info service of one scheme (what the scheme component's schemeInfoService() gives):
 * the scheme's native info service and search prompt, each made once on the main thread, the
 * station lookups on them, and the prompt's nearest stations.
 */
class SearchPromptStore(
    @JvmField val scheme: SchemeEntry,
    val mainThreadScheduler: Scheduler,
    val computationScheduler: Scheduler,
) {
    /** The scheme's native handle, read when subscribed. */
    val schemeSource: Maybe<Scheme> = Maybe.fromCallable(SchemeInfoCallable(this, 0)).map { it as Scheme }

    private val infoService: Maybe<SchemeInfoService> =
        Maybe.fromCallable(SchemeInfoCallable(this, 2)).map { it as SchemeInfoService }
            .subscribeOn(mainThreadScheduler).cache()

    /** The scheme's search prompt (nearest, bookmarked and most used stations, the last route asked for). */
    val updates: Maybe<SchemeSearchPrompt> =
        Maybe.fromCallable(SchemeInfoCallable(this, 3)).map { it as SchemeSearchPrompt }
            .subscribeOn(mainThreadScheduler).cache()

    /** A station with its lines; empty when the scheme has no such station. */
    fun serviceStation(stationId: StationId): Maybe<ServiceStationInfo> =
        lookup { it.getServiceStation(stationId.value)?.let(::ServiceStationInfo) }

    /** A station shown on the first of the given lines that stops there, else on its own line. */
    fun serviceStationForList(stationId: StationId, serviceIds: List<ServiceId>): Maybe<ServiceStationInfo> =
        lookup { service ->
            val station = serviceIds.firstNotNullOfOrNull { service.getServiceStation(it.value, listOf(stationId.value)) }
            (station ?: service.getServiceStation(stationId.value))?.let(::ServiceStationInfo)
        }

    fun stationDetails(stationId: StationId): Maybe<StationDetailsWrapper> =
        lookup { it.resolveDetails(stationId.value)?.let(::StationDetailsWrapper) }

    fun station(stationId: StationId): Maybe<StationWrapper> =
        lookup { service -> service.stations.firstOrNull { it.id == stationId.value }?.let(::StationWrapper) }

    /** The stations nearest to the user, again at each update of the location, while subscribed. */
    @Suppress("UNCHECKED_CAST")
    fun nearestStations(): Observable<List<NearestStationHandle>> =
        updates.flatMapObservable<Any> { prompt ->
            Observable.create<Any>(SearchPromptListener(prompt, 0)).subscribeOn(mainThreadScheduler)
        } as Observable<List<NearestStationHandle>>

    /** What [read] gives from the scheme's info service, read on the main thread; empty for null. */
    fun <T : Any> lookup(read: (SchemeInfoService) -> T?): Maybe<T> =
        infoService.flatMap { service -> Maybe.fromCallable<T> { read(service) }.subscribeOn(mainThreadScheduler) }

    companion object {
        @JvmStatic
        fun pushBookmarkedStations(prompt: SchemeSearchPrompt, emitter: ObservableEmitter<Any>) {
            emitter.onNext(prompt.bookmarkedStations().map(::StationDisplayItemWrapper))
        }

        @JvmStatic
        fun pushMostUsedStations(prompt: SchemeSearchPrompt, emitter: ObservableEmitter<Any>) {
            emitter.onNext(prompt.mostUsedStations().map(::StationDisplayItemWrapper))
        }
    }
}
