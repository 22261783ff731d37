package scheme.language

import app.dispatch2.ComponentFactory
import io.reactivex.Observable
import ru.yandex.metro.common.domain.model.Language

/**
 * The argument must be a SchemeLanguageScreen, otherwise the cast throws. The intent is the
 * language of each clicked item, from the adapter loader's item clicks.
 */
object ChooseSchemeLanguageIntentProperty : (SchemeLanguageChooserContract) -> Observable<Language> {
    override fun invoke(p1: SchemeLanguageChooserContract): Observable<Language> =
        (p1 as SchemeLanguageScreen).itemAdapterLoader.itemClicks().map(ComponentFactory(17)) as Observable<Language>
}
