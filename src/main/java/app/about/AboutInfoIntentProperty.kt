/*
 * Gives the taps on the app icon, each mapped through UnitMapper. The view must be an
 * AboutViewHolder.
 */
package app.about

import app.mappers.UnitMapper
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable

object AboutInfoIntentProperty : (AboutView) -> Observable<*> {
    override fun invoke(view: AboutView): Observable<*> =
        RxView.clicks((view as AboutViewHolder).metroIcon).map(UnitMapper)
}
