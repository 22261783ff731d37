package app.metro.main.search.presentation

import androidx.lifecycle.LifecycleOwner
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import search.model.SearchKind
import search.model.SearchModel

/** The older search screen's state: which end it fills, and the typed query. */
data class SearchTopState(val searchKind: SearchKind, val query: String) {
    /** The same end with the query cleared. */
    fun reset() = copy(query = "")
}

/**
 * The older search screen's presenter as search.SearchEffects' steps read it (its state, reload,
 * recent stations, rows and scheme info); nothing makes one, so what only a screen would do
 * (reload, save, build rows, merge the scheme's info) is left to it.
 */
abstract class SearchPresenter(initialState: SearchTopState, val lifecycleHolder: LifecycleOwner) {
    private val state = BehaviorRelay.createDefault(initialState)

    val topState: SearchTopState get() = state.value!!

    val stateUpdates: Observable<SearchTopState> = state.hide()

    fun updateState(reducer: (SearchTopState) -> SearchTopState) = state.accept(reducer(topState))

    /** Reloads run off the main thread. */
    fun scheduler(): Scheduler = Schedulers.io()

    abstract fun reload()

    abstract fun saveRecent(items: List<StationItem>)

    abstract fun toViewState(state: SearchTopState, searchModels: List<SearchModel>): SearchViewState

    abstract fun mergeInfo(stations: Any, lines: Any, transfers: Any, state: SearchTopState): Any

    abstract fun applyInfo(info: Any, refresh: Any, state: SearchTopState): Any
}
