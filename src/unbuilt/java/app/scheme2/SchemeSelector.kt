package app.scheme2

import app.main.PreferencesProvider
import app.model.SchemeId
import app.rx.Completable
import app.rx.Flowable
import app.rx.completable.CompletableAndThen
import app.rx.completable.CompletableFromSingle
import app.rx.observable.ObservableTransform
import app.rx.single.SingleFlatMap
import app.rxutil.RxUtils
import app.scheme3.SchemeUpdateSessionsManager
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import com.yandex.pulse.mvi.i_2

class SchemeSelector2 (

    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,

    val preferencesProvider: PreferencesProvider,

    val schemeRepository: SchemeRepository,

    val updateSessionsManager: SchemeUpdateSessionsManager,

) {

    val schemeComponents: Flowable

    init {
        SchemeAccessor2.schemeGetter
        val schemeMapper = i_2(17)
        // Subscribers share this stream instead of each running the mapping again.
        schemeComponents = RxUtils.shareReplay(
            ObservableTransform(preferredSchemeComponentProvider.schemeComponents, schemeMapper, 4)
        )
    }

    /**
     * The preference is written only after the update check completes, so if the check fails, the
     * stored scheme stays as it was.
     */
    fun setScheme(id: SchemeId): CompletableAndThen {
        val schemeSource = schemeRepository.observe(id)
        val updateCheck = v_2(this, 23, id)
        val mapper = SchemeMapper(9, updateCheck)
        val flatMapped = SingleFlatMap(schemeSource, mapper, 2)
        val observeUpdates: Completable = CompletableFromSingle(5, flatMapped)
        return observeUpdates.andThen(
            preferencesProvider.setPreference(preferencesProvider.preferences.scheme, id.value)
        )
    }

}
