/*
 * Supplies the back intent as toolbar navigation clicks, casting the panel to
 * ExperimentsScreenViewHolder.
 */
package app.experiments

import app.settings.PanelApi
import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable

object BackIntentProperty : (PanelApi) -> Observable<Unit> {

    override fun invoke(holder: PanelApi): Observable<Unit> =
        (holder as ExperimentsScreenViewHolder).toolbar.navigationClicks()

}
