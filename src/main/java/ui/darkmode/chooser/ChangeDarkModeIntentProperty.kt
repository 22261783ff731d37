/*
 * Maps clicks on the three mode rows to the DarkMode each row stands for, merged into one stream
 * that the presenter passes to setDarkMode.
 */
package ui.darkmode.chooser

import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable

object ChangeDarkModeIntentProperty : (PresenterContract) -> Observable<DarkMode> {

    override fun invoke(p0: PresenterContract): Observable<DarkMode> {
        val view = p0 as DarkModeChooserView
        return Observable.mergeArray(
            view.forceLightMode.clicks().map { DarkMode.LIGHT },
            view.forceDarkMode.clicks().map { DarkMode.DARK },
            view.autoMode.clicks().map { DarkMode.AUTO })
    }
}
