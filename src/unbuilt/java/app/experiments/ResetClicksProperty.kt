package app.experiments

import io.reactivex.Observable

/**
 * The holder must be an ExperimentsScreenViewHolder, or the cast throws.
 */
object ResetClicksProperty : (AccountItemViews) -> Observable<String> {
    override fun invoke(holder: AccountItemViews): Observable<String> =
        (holder as ExperimentsScreenViewHolder).adapter.resetClicksSubject

}
