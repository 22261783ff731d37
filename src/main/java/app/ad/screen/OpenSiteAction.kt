/*
 * Exposes the views' open-site event stream for the presenter to bind.
 */
package app.ad.screen

import io.reactivex.Observable

internal object OpenSiteAction : (AccountItemViews) -> Observable<Unit> {

    override fun invoke(p1: AccountItemViews): Observable<Unit> = p1.openSite()
}
