package app.scheme2

import app.di3.SchemeHolder
import app.main.PreferencesProvider
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId
import app.scheme3.SchemeUpdateManager
import io.reactivex.Completable
import io.reactivex.Observable
import scheme.SchemeRepository

class SchemeSelector (

    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,

    val preferencesProvider: PreferencesProvider,

    val schemeRepository: SchemeRepository,

    val updateSessionsManager: SchemeUpdateManager,

) {

    val schemeComponents: Observable<SchemeEntry>

    init {
        SchemeAccessor2.schemeGetter
        // Subscribers share this stream instead of each running the mapping again.
        schemeComponents = preferredSchemeComponentProvider.schemeState
            .map { component -> (component as SchemeHolder).scheme }
            .replay(1).refCount()
    }

    /** The current scheme, now and on each change (MultiTaskCallable kind 1 waits on it after a switch). */
    val updates: Observable<SchemeEntry> get() = schemeComponents

    /** The scheme of [id], loaded from the repository (SchemeFlowMapper's other kinds). */
    fun observeScheme(id: SchemeId): Observable<com.yandex.metrokit.scheme_manager.Scheme> = schemeRepository.observeScheme(id)

    /**
     * The preference is written only after the scheme has loaded and the previous scheme's update
     * session has ended, so if the load fails, the stored scheme stays as it was.
     */
    fun setScheme(id: SchemeId): Completable {
        val schemeSource = schemeRepository.observeScheme(id).firstOrError()
        val observeUpdates: Completable =
            schemeSource.flatMapCompletable { Completable.fromAction { updateSessionsManager.reset() } }
        return observeUpdates.andThen(
            preferencesProvider.setPreference(preferencesProvider.defaultPreferences.rateAppStateKey, id.value)
        )
    }

}
