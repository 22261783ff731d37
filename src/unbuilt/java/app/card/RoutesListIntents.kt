package app.card

import android.graphics.Rect
import app.intents.RouteFieldsHolder
import app.parcel.states.LabelKind
import app.transfer.ui.MapEvent
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

// The routes card's intents that the routes list view model reads (BasePresenter.intent): each
// takes the bound card (RouteCardView) and gives one stream of its events.

private fun RouteCardView.fields() = headerController.first as RouteFieldsHolder

/** The card's sheet positions. */
object CardStateIntents : (RouteCardView) -> Observable<CardPosition> {
    override fun invoke(view: RouteCardView): Observable<CardPosition> = view.getState().ofType(CardPosition::class.java)
}

/** The route paged to (its index). */
object RouteSelectionIntents : (RouteCardView) -> Observable<Int> {
    override fun invoke(view: RouteCardView): Observable<Int> = view.scrollListener.subject.ofType(Int::class.javaObjectType)
}

/** Taps on a route's preview row: its details open (the row's RouteItem). */
object RouteDetailsIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = view.adapter.routePages.routeClicks
}

/** The From/To bar's swap button. */
object SwapStationsIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = RxView.clicks(view.fields().swap)
}

/** A tap on the From field. */
object FromStationIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = RxView.clicks(view.fields().fromContainer)
}

/** A tap on the To field. */
object ToStationIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = RxView.clicks(view.fields().toContainer)
}

/** A field's clear button: the end it clears. */
object ClearStationIntents : (RouteCardView) -> Observable<LabelKind> {
    override fun invoke(view: RouteCardView): Observable<LabelKind> = Observable.merge(
        RxView.clicks(view.fields().fromClear).map { LabelKind.LEFT },
        RxView.clicks(view.fields().toClear).map { LabelKind.RIGHT },
    )
}

/** The header's close button while a route's details show: back to the routes. */
object BackIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = RxView.clicks(view.headerHolder.closeDetails)
}

/** The header's close button while the routes show: the card closes. */
object CloseIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = RxView.clicks(view.headerHolder.close)
}

/** A tap on a ride's group of passed stops (its TransitGroup). */
object GroupExpandIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> =
        view.adapter.routePages.groupClicks.ofType(MapEvent.ClickMarker::class.java).map { it.payload }
}

/** A tap on a ride's departure or arrival station: the station. */
object StationInfoIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = view.adapter.routePages.stationClicks.map {
        when (it) {
            is MapEvent.ClickDepartureStation -> it.item.stop.station
            else -> (it as MapEvent.ClickDestinationStation).item.stop.station
        }
    }
}

/** A tap on a station's alerts row of a route. */
object StationAlertIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = view.adapter.routePages.alertClicks
}

/**
 * The card's place on the screen, at once and after each layout of the card: what it takes from the
 * scheme's focus area.
 */
object FocusRectIntents : (RouteCardView) -> Observable<List<Rect>> {
    override fun invoke(view: RouteCardView): Observable<List<Rect>> =
        Observable.just(Unit).concatWith(RxView.layoutChanges(view.view).map { Unit })
            .map { listOf(Rect().also { view.view.getGlobalVisibleRect(it) }) }
}
