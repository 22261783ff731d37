package app.experiments

import io.reactivex.Observable

/**
 * The holder must be an ExperimentsScreenViewHolder, or the cast throws.
 */
object ValueChangesProperty : (AccountItemViews) -> Observable<Pair<String, String>> {
    override fun invoke(holder: AccountItemViews): Observable<Pair<String, String>> =
        (holder as ExperimentsScreenViewHolder).adapter.valueChangesSubject

}
