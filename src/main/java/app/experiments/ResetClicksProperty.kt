/*
 * Exposes reset clicks, as experiment names, from the item delegate's shared relay.
 */
package app.experiments

import app.settings.PanelApi
import io.reactivex.Observable

object ResetClicksProperty : (PanelApi) -> Observable<String> {
    override fun invoke(holder: PanelApi): Observable<String> =
        (holder as ExperimentsScreenViewHolder).adapter.resetClicksSubject

}
