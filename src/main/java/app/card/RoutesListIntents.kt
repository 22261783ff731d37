package app.card

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.intents.RouteFieldsHolder
import app.items.RouteItem
import app.parcel.states.LabelKind
import app.transfer.ui.MapEvent
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

// The routes card's intents that the routes list view model reads (BasePresenter.intent): each
// takes the bound card (RouteCardView) and gives one stream of its events.

private fun RouteCardView.fields() = headerController.first as RouteFieldsHolder

/** The card's sheet positions. */
object CardStateIntents : (RouteCardView) -> Observable<CardPosition> {
    override fun invoke(view: RouteCardView): Observable<CardPosition> = view.sheetCallback.slideRelay.ofType(CardPosition::class.java)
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

/**
 * How the selected route's page must show as the sheet slides (CardSheetCallback.onSlide): its
 * preview, its details, or its details at once while the sheet settles.
 */
object PreviewVisibilityIntents : (RouteCardView) -> Observable<CardMode> {
    override fun invoke(view: RouteCardView): Observable<CardMode> =
        view.selectionSubject.ofType(VisibilityState::class.java).map {
            when (it) {
                VisibilityState.VISIBLE -> CardMode.PREVIEW
                VisibilityState.INVISIBLE -> CardMode.DETAILS
                VisibilityState.INVISIBLE_ANIM -> CardMode.DETAILS_FORCED
            }
        }
}

/** A route's banner shown on its preview row: the banner. */
object AdShownIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> =
        view.adapter.routePages.bannerEvents.filter { (it as RouteItem).bannerItem != null }.map<Any> { (it as RouteItem).bannerItem!! }
}

/** A tap on a route's banner: the banner. */
object AdClickIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> =
        view.adapter.routePages.bannerClicks.filter { (it as RouteItem).bannerItem != null }.map<Any> { (it as RouteItem).bannerItem!! }
}

/** A route row's via points buttons: true to add a via point, false to clear them. */
object ViaPointsIntents : (RouteCardView) -> Observable<Boolean> {
    override fun invoke(view: RouteCardView): Observable<Boolean> = Observable.merge(
        view.adapter.routePages.addViaPointsClicks.map { true },
        view.adapter.routePages.clearViaPointsClicks.map { false },
    )
}

/** A tap on a route page's rating row. */
object RateAppIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = view.adapter.routePages.ratingClicks
}

/** The routes list's scroll states (RecyclerView.SCROLL_STATE_*), while the card is bound. */
object ScrollIntents : (RouteCardView) -> Observable<Int> {
    override fun invoke(view: RouteCardView): Observable<Int> = Observable.create { emitter ->
        val listener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = emitter.onNext(newState)
        }
        view.list.addOnScrollListener(listener)
        emitter.setCancellable { view.list.removeOnScrollListener(listener) }
    }
}

/**
 * The card's views give no accent, share, settings or items layout event (the card has no such
 * button or row): these intents stay silent.
 */
object AccentIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = Observable.never()
}

object ShareIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = Observable.never()
}

object SettingsIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = Observable.never()
}

object ItemsLayoutIntents : (RouteCardView) -> Observable<Any> {
    override fun invoke(view: RouteCardView): Observable<Any> = Observable.never()
}
