/*
 * Exposes the views' close event stream for the presenter to bind.
 */
package app.ad.screen

import io.reactivex.Observable

internal object CloseAction : (AccountItemViews) -> Observable<Unit> {

    override fun invoke(p1: AccountItemViews): Observable<Unit> = p1.close()
}
