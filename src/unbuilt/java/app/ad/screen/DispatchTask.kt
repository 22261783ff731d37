package app.ad.screen

import android.net.Uri
import app.core2.AppDependencies
import app.log.Logger2
import io.reactivex.Completable
import app.metro.scheme2.StationId
import app.card.CardPosition
import app.station.card.RouteCardHolder
import app.card.RoutesListResult
import cards.CardAction
import cardtasks.CardTask
import completion.CompletionFrom
import completion.EmptyCompletion
import app.di.ChangeSchemeAltLinkHandler
import app.di.ChangeSchemeLinkHandler
import app.di.OpenStationCardLinkHandler
import io.reactivex.Single
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import app.di.StationSelectionLinkHandler
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.ServiceStationIds
import app.metro.scheme2.ServiceStationInfo
import app.parcel.states.Selection
import app.parcel.states.Selection2
import app.scheme2.SearchPromptStore
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import app.ad.screen.DispatchTask
import flags.FlagChecks
import hints.RoutingDependencies2
import java.io.IOException
import java.util.concurrent.Callable
import app.di.factory.StationResolver
import maybe.SingleFrom
import observables.FirstElement
import performance.PerformanceMarks
import reactive.CompletionStream
import reactive.SingleStream
import routecards.RouteItemData
import routehints.RouteFunction
import routehints.RouteFunctionAdapter
import routes.RouteItemInterface
import routes.RoutingSession
import ru.yandex.metro.push.domain.model.RawPushData
import streams.SingleMapping

/**
 * Deferred task selected by [kind]; [first] and [second] are its inputs.
 */
class DispatchTask(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : Callable<Any?> {

    /**
     * Each branch casts first and second to the types that kind expects, so pairing a kind with
     * the wrong inputs throws ClassCastException. The program makes kinds 1-5 (the deep link
     * handlers and the station resolver), 9 (the push payload), 11 and 12 (the routes list); kinds
     * 0, 6-8, 10, 13-22 and 23 (the over-top banner) stand in DispatchTaskMerged.kt, out of the build.
     */
    override fun call(): Any? {
        when (kind) {
            1 -> { val data = first as Uri
                val segs = data.pathSegments!!
                var id: String? = segs.getOrNull(0)
                // A path of the form metro/<id> takes the id from the second segment. For example,
                // /metro/5 gives "5", and a path /7 gives "7".
                if (id == "metro") id = segs.getOrNull(1)
                val scheme = data.getQueryParameter("scheme_id")
                val h = second as ChangeSchemeLinkHandler
                return when {
                    // A path id takes precedence over the scheme_id query parameter. The query is
                    // used only when the path gives no non-blank id.
                    !id.isNullOrBlank() -> h.changeSchemeUseCase.loadScheme(id)
                    !scheme.isNullOrBlank() -> h.changeSchemeUseCase.loadScheme(scheme)
                    else -> Completable.error(IllegalArgumentException("Can't process $data"))
                }.toSingleDefault(true)
            }
            2 -> { val uri = first as Uri
                val segs = uri.pathSegments
                val schemeId = segs.getOrNull(0)
                return when {
                    // With no path segment nothing is opened and the result is false.
                    schemeId == null -> Single.just(false)
                    else -> (second as ChangeSchemeAltLinkHandler).changeSchemeUseCase.loadScheme(schemeId)
                        .toSingleDefault(true)
                }
            }
            3 -> { val uri = first as Uri
                val rawId = uri.getQueryParameter("station_card_id")
                return when {
                    // A missing or blank station_card_id yields false without any station lookup.
                    rawId.isNullOrBlank() -> Single.just(false)
                    else -> {
                        val opener = (second as OpenStationCardLinkHandler).openStationCardViaDeepLink
                        val id = StationId(rawId)
                        // An unknown station opens nothing; the link still counts as handled.
                        opener.serviceStationResolver.resolveStation(id)
                            .flatMapCompletable { opener.openStationCardUseCase.openStationCard(id, null, null) }
                            .onErrorComplete()
                            .toSingleDefault(true)
                    }
                }
            }
            4 -> { val uri = first as Uri
                val rawFrom = uri.getQueryParameter("route_from_id")
                val stationFrom = rawFrom?.let(::StationId)
                val rawTo = uri.getQueryParameter("route_to_id")
                val stationTo = rawTo?.let(::StationId)
                return when {
                    // Only when both ids are missing is the link rejected. One id is enough, and
                    // the missing side stays unset.
                    stationFrom == null && stationTo == null -> Single.just(false)
                    else -> {
                        val h = second as StationSelectionLinkHandler
                        val resolver = h.serviceStationResolver
                        // A station that the scheme lacks fails the link with the resolver's error.
                        fun end(id: StationId?): Single<Optional<ServiceStationId>> =
                            if (id == null) Single.just(None)
                            else resolver.resolveStation(id)
                                .map { ServiceStationIds.getId(it as ServiceStationInfo).toOptional() }
                                .toSingle()
                        // The route's ends become the scheme's From and To, which the routes list
                        // follows.
                        Single.zip(end(stationFrom), end(stationTo),
                            BiFunction<Optional<ServiceStationId>, Optional<ServiceStationId>, Selection2> { from, to ->
                                Selection(from.toNullable(), to.toNullable())
                            })
                            .flatMapCompletable { selection ->
                                h.stationSelectionUseCase.stateRepo.updateState { copy(stationsSelection = selection) }
                            }
                            .toSingleDefault(true)
                    }
                }
            }
            5 -> { val station = first as StationId?
                return if (station == null) {
                    Maybe.empty<ServiceStationInfo>()
                } else {
                    // The station as the current scheme serves it, empty when the scheme lacks it.
                    (second as StationResolver).schemeStationLookup.firstElement()
                        .flatMap { (it as SearchPromptStore).serviceStation(station) }
                }
            }
            9 -> { val deps = first as AppDependencies
                val payload = second as String
                var result: Completable = Completable.complete()
                try {
                    // Invalid JSON throws IOException, which is only logged, so the push then
                    // yields the empty completion.
                    val data = deps.moshi.adapter(RawPushData::class.java).fromJson(payload)
                    // A JSON null or a push without a deeplink also yields the empty completion.
                    if (data != null) {
                        val action: Completable = data.schemeUrl?.let(Uri::parse)
                            ?.let { deps.linkHandler.handle(it).ignoreElement() }
                            ?: result
                        // The deeplink handling runs first, followed by the current result.
                        result = action.andThen(result)
                    }
                } catch (t: IOException) {
                    Logger2.logError("Failed to parse push data", t)
                }
                return result
            }
            11 -> { val deps = first as RoutingDependencies2
                val session = second as RouteItemInterface
                // Route variants are read only when the flag is not set, the hint was not
                // dismissed, and the session has more than one route. Otherwise the result is
                // false.
                return if (!FlagChecks.isSet(deps.environment.value) && !deps.dismissed &&
                    session is RoutingSession && session.routes.size > 1
                ) {
                    val configReader = deps.configReader
                    val value = configReader.read(configReader.keys.routeVariants)
                    val firstValue = FirstElement(value, 2)
                    val single = SingleFrom(1, firstValue)
                    val mapper = RouteFunction(9)
                    val adapter = RouteFunctionAdapter(9, mapper)
                    SingleMapping(single, adapter, 1)
                } else {
                    SingleStream.of(false)
                }
            }
            12 -> { val holder = first as RouteCardHolder
                return when {
                    // With the flag set, the details are opened first. After that, showing them
                    // and storing them run together.
                    FlagChecks.isSet(holder.environment.value) -> {
                        // The open-details mark is recorded on both paths that open details, but
                        // not on the empty path.
                        PerformanceMarks.INSTANCE.mark("route.open-details")
                        val data = second as RouteItemData
                        val details = data.details
                        val openDetails: CompletionStream = CompletionFrom(3, CardTask(holder, details, data, 3))
                        val showDetails = CompletionFrom(3, CardAction(holder, details, 7))
                        val store = holder.detailsStore
                        openDetails.andThen(
                            CompletionStream.combine(
                                showDetails,
                                store.database.completable(ScreenFunction(26, details))
                            )
                        )
                    }
                    // Without the flag, the card only expands when the list currently holds route
                    // results. In any other list state nothing happens.
                    holder.listState.current() is RoutesListResult -> {
                        PerformanceMarks.INSTANCE.mark("route.open-details")
                        holder.moveCard(CardPosition.EXPANDED)
                    }
                    else -> EmptyCompletion.INSTANCE
                }
            }
            // Kind 23 (the over-top banner's banners for a route result; AdsEventHandler and the
            // scheme presenter's getAdBanner make it, both outside the start's reach) stands in
            // DispatchTaskMerged.kt, out of the build.
            else -> throw AssertionError(kind)
        }
    }
}
