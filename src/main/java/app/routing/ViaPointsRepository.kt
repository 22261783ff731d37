package app.routing

import app.di3.SchemeHolder
import app.dispatch5.ActionDispatcher
import app.parcel.states.Selection2
import app.scheme2.AppState
import app.scheme2.SchemeFeature
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * The via points of the route being built, and the routes between the picked stations: the
 * scheme state's From and To ends with the via points between them, routed on the scheme's router
 * (ActionDispatcher kind 27).
 */
class ViaPointsRepository(private val schemeFeature: SchemeFeature) {

    /** The via points, in the order the route passes them; an empty list clears them. */
    @JvmField val points: BehaviorRelay<List<ViaPoint>> = BehaviorRelay.createDefault(emptyList())

    /** The routes of [component]'s scheme for each change of the ends or via points; none while an end is unset. */
    fun routesFor(component: SchemeHolder): Observable<*> =
        Observable.combineLatest(
            schemeFeature.observeState(AppState::stationsSelection),
            points,
            BiFunction<Selection2, List<ViaPoint>, Pair<Selection2, List<ViaPoint>>> { selection, via -> selection to via },
        ).switchMap { ActionDispatcher(this, 27, component.routeSource).invoke(it) as Observable<*> }
}
