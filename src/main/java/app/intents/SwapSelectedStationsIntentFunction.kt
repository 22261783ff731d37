/*
 * Turns clicks on the route fields' swap control into a Unit stream through UnitMapper, emitting
 * one item per click.
 */
package app.intents

import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper
internal object SwapSelectedStationsIntentFunction : (ShowcaseViewHolder) -> Observable<Unit> {
    override fun invoke(p1: ShowcaseViewHolder): Observable<Unit> = RxView.clicks(p1.routeFields.swap).map(UnitMapper)
}
