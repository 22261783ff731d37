/*
 * Emits on each toolbar navigation click; the chooser presenter answers each emission by going
 * back to root settings.
 */
package ui.darkmode.chooser

import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable

object BackIntentProperty : (PresenterContract) -> Observable<Unit> {

    override fun invoke(p0: PresenterContract): Observable<Unit> {
        val view = p0 as DarkModeChooserView
        return view.toolbar.navigationClicks()
    }
}
