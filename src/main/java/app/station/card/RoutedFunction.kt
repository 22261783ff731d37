/*
 * Builds the RxJava sources behind the station selection presenter's actions, one per kind. invoke
 * reads the presenter's streams and use cases. Many branches nest another RoutedFunction, a
 * FavouritesManagerAdapter or an ActionOneArg inside a FunctionAdapter so that it can be passed to
 * flatMapCompletable, switchMapMaybe or switchMapCompletable. The outer kind fixes the inner one:
 * 1 nests 13, 2 nests 9, 6 nests 8, and 9 nests 15 or 16. Kinds 0 to 4, 6 and 7 ignore value; the
 * others cast it to the type they need.
 */
package app.station.card

import app.rx.functions.FunctionWrapper
import adapters.StationPresenterAction
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationDetailsWrapper
import app.metro.scheme2.StationWrapper
import app.parcel.states.EmptyPick
import app.parcel.states.FocusType
import app.parcel.states.Station
import app.reactive.ActionOneArg
import app.rx.functions.FunctionWrapper as ReactiveFunction
import app.settings.SchemeWindowActionAdapter
import callbacks.PresenterCallable
import callbacks.PresenterFunction
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager as FavouritesManager
import functions.SelectorFunction
import app.scheme2.SearchPromptStore as StationInfoService
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Holds only the presenter and kind, so each call to invoke builds a fresh source.
 */
@Suppress("UNCHECKED_CAST")
class RoutedFunction(
    val presenter: StationSelectionPresenter,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val completable = presenter.completableUseCase()
            val action = ActionRunnable(presenter, 1)
            // andThen subscribes to the action only after the use case completes; if the use case
            // errors, ActionRunnable 1 never runs.
            completable.andThen(Completable.fromAction(action))
        }
        1 -> {
            val inner = RoutedFunction(presenter, 13)
            val mapper = FunctionAdapter(16, inner)
            val selected = presenter.selectedStation
            // Each selected station goes to kind 13, which wraps StationActionRunnable with 0 for
            // it.
            selected.flatMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
        2 -> {
            val callable = PresenterCallable(6, presenter)
            // If the callable returns null, the Maybe completes empty and neither the mapping nor
            // kind 9 runs.
            val source = Maybe.fromCallable(callable)
            val predicate = ValueMapper(1)
            val filter = FunctionAdapter(12, predicate)
            val filtered = source.map(filter as Function<Any?, Boolean>)
            val function = PresenterFunction(presenter, 3)
            val wrapper = FunctionWrapper(0, function)
            val mapped = filtered.map(wrapper)
            val inner = RoutedFunction(presenter, 9)
            val mapper = FunctionAdapter(13, inner)
            // Kind 9 casts what PresenterFunction 3 yields to Boolean, so that function must
            // produce one.
            mapped.flatMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
        3 -> {
            val action = ActionRunnable(presenter, 0)
            Completable.fromAction(action)
        }
        4 -> presenter.stationPickState
        5 -> {
            val stationId = value as ServiceStationId
            presenter.accentUseCase(Station(stationId, FocusType.ON_CURRENT))
        }
        6 -> {
            val selected = presenter.selectedStation
            // take(1) handles only the first selected station, so the Completable finishes instead
            // of following later selections.
            val source = selected.take(1)
            val inner = RoutedFunction(presenter, 8)
            val mapper = FunctionAdapter(11, inner)
            source.flatMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
        7 -> {
            val completable = presenter.accentUseCase(EmptyPick)
            val action = ActionRunnable(presenter, 3)
            completable.andThen(Completable.fromAction(action))
        }
        8 -> {
            val stationDetails = value as StationDetailsWrapper
            val action = StationActionRunnable(presenter, stationDetails, 1)
            // fromAction defers the runnable until subscription and runs it again on each
            // subscription.
            Completable.fromAction(action)
        }
        9 -> {
            val isBookmarked = value as Boolean
            val result: Completable
            // The branches differ only in the inner kind: true leads to kind 15 and adapter mode
            // 1, false to kind 16 and adapter mode 2. Each item of transferStationsSelected must
            // be a FavouritesManager, since both kinds cast it.
            if (isBookmarked) {
                val bookmarks = presenter.transferStationsSelected
                val inner = RoutedFunction(presenter, 15)
                val mapper = FunctionAdapter(20, inner)
                result = bookmarks.flatMapCompletable(mapper as Function<Any?, CompletableSource>)
            } else {
                val bookmarks = presenter.transferStationsSelected
                val inner = RoutedFunction(presenter, 16)
                val mapper = FunctionAdapter(21, inner)
                result = bookmarks.flatMapCompletable(mapper as Function<Any?, CompletableSource>)
            }
            result
        }
        10 -> {
            val infoService = value as StationInfoService
            val state = presenter.stationPickState
            // Unused read of a static instance.
            @Suppress("UNUSED_VARIABLE")
            val propertyReference = StationIdProperty.INSTANCE
            val selector = SelectorFunction(20)
            val mapped = state.map(selector)
            // Binds the stationDetails method of this infoService instance as the function applied
            // to each mapped state.
            val reference = SchemeWindowActionAdapter(
                1,
                infoService,
                StationInfoService::class.java,
                "stationDetails",
                "stationDetails(Lru/yandex/metro/scheme/domain/model/StationId;)Lio/reactivex/Maybe;",
                0,
                16
            )
            val mapper = ReactiveFunction(21, reference)
            // switchMapMaybe drops the pending lookup whenever the pick state changes, so only the
            // latest state's stationDetails result is emitted.
            mapped.switchMapMaybe(mapper as Function<Any?, MaybeSource<Any?>>)
        }
        11 -> {
            val favorites = value as FavouritesManager
            val state = presenter.stationPickState
            val adapter = FavouritesManagerAdapter(favorites, 0)
            val mapper = FunctionAdapter(22, adapter)
            // FunctionAdapter 22 casts each adapter result to Maybe; as in kind 10, a new pick
            // state cancels the previous lookup.
            state.switchMapMaybe(mapper as Function<Any?, MaybeSource<Any?>>)
        }
        12 -> {
            // value must be a Pair of a StationDetailsWrapper and a Boolean; anything else throws
            // ClassCastException.
            val (spec, isBookmarked) = value as Pair<*, *>
            val details = spec as StationDetailsWrapper
            val detailsState = presenter.mapScreenState(
                presenter.screenState,
                StationCardStateReducer(presenter, details, isBookmarked as Boolean)
            )
            val callback = ActionOneArg(presenter, 5, details)
            val mapper = FunctionAdapter(19, callback)
            // Each new details state cancels the running ActionOneArg 5 completable and starts
            // another for the same details.
            detailsState.switchMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
        13 -> {
            val stationDetails = value as StationDetailsWrapper
            val action = StationActionRunnable(presenter, stationDetails, 0)
            Completable.fromAction(action)
        }
        14 -> {
            val station = value as StationWrapper
            val action = StationPresenterAction(station, 16, presenter)
            Completable.fromAction(action)
        }
        15 -> {
            val manager = value as FavouritesManager
            val state = presenter.stationPickState
            val adapter = FavouritesManagerAdapter(manager, 1)
            val mapper = FunctionAdapter(23, adapter)
            // switchMapCompletable cancels the adapter's work for the previous pick state when a
            // new one arrives.
            state.switchMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
        else -> {
            // Every kind not matched above, 16 included, lands here and uses adapter mode 2
            // through FunctionAdapter 26.
            val manager = value as FavouritesManager
            val state = presenter.stationPickState
            val adapter = FavouritesManagerAdapter(manager, 2)
            val mapper = FunctionAdapter(26, adapter)
            state.switchMapCompletable(mapper as Function<Any?, CompletableSource>)
        }
    }
}
