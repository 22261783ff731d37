/*
 * Maps a chooser view to its toolbar's navigation clicks; any view but SchemeLanguageScreen makes
 * the cast throw.
 */
package scheme.language

import com.jakewharton.rxbinding3.appcompat.navigationClicks
import io.reactivex.Observable

object BackIntentProperty : (SchemeLanguageChooserContract) -> Observable<Unit> {
    override fun invoke(p1: SchemeLanguageChooserContract): Observable<Unit> =
        (p1 as SchemeLanguageScreen).toolbar.navigationClicks()
}
