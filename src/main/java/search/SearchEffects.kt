/*
 * Defines search presenter effect handlers as extensions that return lambdas. Calling a lambda
 * builds a Completable, an Observable or a side effect from the presenter's state and services,
 * and Rx work starts only on subscription. The handlers cover reloading, resetting, saving recent
 * picks, analytics and scheme data.
 */
package search

import analytics.Analytics
import app.metro.main.search.presentation.SearchPresenter
import app.metro.main.search.presentation.StationItem
import app.metro.main.search.presentation.StationSource
import androidx.lifecycle.Lifecycle
import app.lifecycle.observeBetween
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import scheme.domain.SchemeInfoService
import search.model.SearchKind
import search.model.SearchModel
import java.util.HashMap

/**
 * reload() runs on scheduler() once the Completable is subscribed.
 */
internal fun SearchPresenter.reloadOnEvent(): (Unit) -> Completable = {
    Completable.fromAction { reload() }.subscribeOn(scheduler())
}

internal fun SearchPresenter.resetOnEvent(): (Unit) -> Any = {
    updateState { state -> state.reset() }
}

/**
 * Only route start and end picks are reported; the VIA kind returns before anything is sent.
 */
internal fun SearchPresenter.selectStationAnalytics(): (StationItem?) -> Unit = report@{ selected ->
    val searchKind = topState.searchKind
    // Throws on a null pick, even for VIA, because this runs before the kind check.
    val item = selected!!
    val direction = when (searchKind) {
        SearchKind.FROM -> "start"
        SearchKind.TO -> "end"
        SearchKind.VIA -> return@report
    }

    // For example, a FROM pick from BOOKMARK sends direction start and source bookmark.
    val source = when (item.source) {
        StationSource.SUGGEST -> "suggest"
        StationSource.BOOKMARK -> "bookmark"
        StationSource.NEARBY -> "nearby"
        StationSource.FREQUENTLY_USED -> "frequently_used"
    }

    val id = item.station.stationId.value
    // station_name may be null when the item has no input text.
    val name = item.inputText?.text

    val params = HashMap<String, String?>()
    params["station_id"] = id
    params["station_name"] = name
    params["direction"] = direction
    params["source"] = source
    Analytics.reportEvent("route-point.select-station", params)
}

/**
 * No scheduler is set, so saveRecent runs on the subscribing thread.
 */
internal fun SearchPresenter.saveSelection(): (List<StationItem>) -> Completable = { items ->
    Completable.fromAction { saveRecent(items) }
}

/**
 * Each state emission is rendered with this same models list.
 */
internal fun SearchPresenter.searchModelsToState(): (List<SearchModel>) -> Observable<*> = { searchModels ->
    stateUpdates.map { state -> toViewState(state, searchModels) }
}

/**
 * A new scheme cancels older station, line and transfer lookups, and details are fetched one at a
 * time in order. Nothing emits until stations, lines, transfers, state and refreshes have each
 * emitted once.
 */
internal fun SearchPresenter.schemeInfoEffects(): (SchemeInfoService) -> Observable<*> = { infoService ->
    val schemeUpdates = infoService.schemeUpdates
    val stations = schemeUpdates
        .switchMapSingle { infoService.stationInfo(it) }
        .concatMapSingle { infoService.withDetails(it) }
    val lines = schemeUpdates.switchMapSingle { infoService.lines(it) }
    val transfers = schemeUpdates.switchMapSingle { infoService.transfers(it) }
    val schemeInfo = Observable.combineLatest(
        stations,
        lines,
        transfers,
        stateUpdates,
        Function4 { stationInfo, lineInfo, transferInfo, state -> mergeInfo(stationInfo, lineInfo, transferInfo, state) }
    )
    // Only active between ON_START and ON_STOP of the screen lifecycle
    val activeUpdates = observeBetween(
        lifecycleHolder.lifecycle,
        Lifecycle.Event.ON_START to Lifecycle.Event.ON_STOP
    ) { infoService.refreshes() }
    Observable.combineLatest(
        schemeInfo,
        activeUpdates,
        stateUpdates,
        Function3 { info, refresh, state -> applyInfo(info, refresh, state) }
    )
}

/**
 * Same work as reloadOnEvent, under the retry handler's name.
 */
internal fun SearchPresenter.reloadOnRetry(): (Unit) -> Completable = {
    Completable.fromAction { reload() }.subscribeOn(scheduler())
}
