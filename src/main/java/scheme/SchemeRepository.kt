package scheme

import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeId
import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.Observable
import io.reactivex.Single

/** The schemes of the scheme manager, each loaded by its id when observed. */
class SchemeRepository(private val manager: SchemeManagerHolder) {
    fun observeScheme(schemeId: SchemeId): Observable<Scheme> = Single.create(SchemeLoader(manager, schemeId)).toObservable()
}
