/*
 * Exposes the views' client info event stream for the presenter.
 */
package app.ad.screen

import io.reactivex.Observable

internal object OpenClientInfoAction : (AccountItemViews) -> Observable<Unit> {

    override fun invoke(p1: AccountItemViews): Observable<Unit> = p1.openClientInfo()
}
