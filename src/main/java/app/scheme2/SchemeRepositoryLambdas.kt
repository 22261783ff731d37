package app.scheme2

import app.metro.scheme2.SchemeListWrapper
import app.scheme5.SchemeListStore
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.scheme_manager.SchemeList
import io.reactivex.Completable

/** The scheme list store's steps (SchemeFunctionDispatcher 1); [kind] picks one. */
class SchemeRepositoryLambdas(private val repository: SchemeListStore, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Once the location permission is answered: the preferred scheme's entry in the list,
        // None when the list lacks it.
        0 -> {
            p1 as Boolean
            val schemes = repository.schemes.current()
            repository.preferencesProvider.observeRateAppState().firstOrError()
                .map { id -> schemes.firstOrNull { it.getSchemeId() == id }.toOptional() }
        }
        // A fetched list's schemes are kept.
        1 -> {
            val list = p1 as SchemeList
            Completable.fromAction { repository.schemes.updateAtomically { SchemeListWrapper(list).getSchemes() } }
        }
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
