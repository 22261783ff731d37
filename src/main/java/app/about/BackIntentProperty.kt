/*
 * Gives the toolbar navigation clicks, mapped through UnitMapper. The view must be an
 * AboutViewHolder.
 */
package app.about

import app.mappers.UnitMapper
import io.reactivex.Observable

object BackIntentProperty : (AboutView) -> Observable<*> {
    override fun invoke(view: AboutView): Observable<*> =
        (view as AboutViewHolder).toolbar.navigationClickObservable().map(UnitMapper)
}
