package app.ad.screen

import io.reactivex.Observable

/**
 * Unlike the other view mappers, this stream emits Int values.
 */
internal object SubtractFocusRectAction : (AccountItemViews) -> Observable<Int> {

    override fun invoke(p1: AccountItemViews): Observable<Int> = p1.subtractFromSchemeFocusRectIntent()
}
