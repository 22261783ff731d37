package app.experiments

import io.reactivex.Observable

/**
 * The holder must be an ExperimentsScreenViewHolder, or the cast throws.
 */
object BackIntentProperty : (AccountItemViews) -> Observable<Unit> {

    override fun invoke(holder: AccountItemViews): Observable<Unit> =
        (holder as ExperimentsScreenViewHolder).toolbar.navigationClicks()

}
