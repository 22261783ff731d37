/*
 * Exposes value edits, as name-and-text pairs, from the item delegate's shared relay.
 */
package app.experiments

import app.settings.PanelApi
import io.reactivex.Observable

object ValueChangesProperty : (PanelApi) -> Observable<Pair<String, String>> {
    override fun invoke(holder: PanelApi): Observable<Pair<String, String>> =
        (holder as ExperimentsScreenViewHolder).adapter.valueChangesSubject

}
