package scheme

import app.metro.scheme.SchemeListLoader
import app.metro.scheme.SchemeLoader
import app.metro.scheme.SchemeManagerHolder
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId
import app.metro.scheme2.SchemeListWrapper
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_manager.SchemeList
import io.reactivex.Observable
import io.reactivex.Single

/** The schemes of the scheme manager, each loaded by its id when observed. */
class SchemeRepository(private val manager: SchemeManagerHolder) {
    fun observeScheme(schemeId: SchemeId): Observable<Scheme> = Single.create(SchemeLoader(manager, schemeId)).toObservable()

    /**
     * The scheme of [schemeId] with its id (SchemeComponentProvider.observeScheme's reference 23
     * names it). The empty id (no scheme chosen yet, a first run) gives none, as the written
     * observeScheme it replaces did: the components wait for a chosen one.
     */
    fun scheme(schemeId: SchemeId): Observable<SchemeEntry> =
        if (schemeId == SchemeId.EMPTY) Observable.empty() else observeScheme(schemeId).map { SchemeEntry(schemeId, it) }

    /** Downloads the scheme (or its update) to the device; true once it is there. */
    fun loadScheme(schemeId: SchemeId): Single<Boolean> =
        Observable.create(SchemeLoader(manager, schemeId)).ignoreElements().toSingleDefault(true)

    /** Each load of the list of schemes; an observer that comes while one is under way shares it. */
    private val schemeListLoads: Observable<SchemeList> = Single.create(SchemeListLoader(manager)).toObservable().share()

    /**
     * The list of schemes, each time it is observed; the scheme init screen's refresh and its
     * [schemeList] share one load.
     */
    fun observeSchemeList(): Observable<SchemeList> = schemeListLoads

    /** The list under the name the scheme screen reads it by (SchemeFunctionDispatcher 1). */
    fun changes(): Observable<SchemeList> = observeSchemeList()

    /** The list as the scheme switch reads it (MultiTaskCallable kind 1), wrapped. */
    val schemeList: Observable<SchemeListWrapper> get() = observeSchemeList().map(::SchemeListWrapper)
}
