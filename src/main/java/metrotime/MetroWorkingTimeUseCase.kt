package metrotime

import app.di3.SchemeHolder
import app.metro.scheme2.LocalWorkingTimeHandle
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeInfoCallable
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * The metro's working time (the app graph's ProviderSwitch 5): the preferred scheme's approximate
 * opening hours, read again for each scheme chosen.
 */
class MetroWorkingTimeUseCase(private val preferredSchemeComponentProvider: PreferredSchemeComponentProvider) {

    /** The working time of the current scheme, read on the main thread; a scheme without one gives none. */
    fun observeWorkingTime(): Observable<LocalWorkingTimeHandle> =
        preferredSchemeComponentProvider.schemeState.switchMapMaybe { component ->
            val holder = component as SchemeHolder
            Maybe.fromCallable(SchemeInfoCallable(holder.schemeInfoService(), 1))
                .map { LocalWorkingTimeHandle(it as LocalWorkingTime) }
                .subscribeOn(holder.mainThreadScheduler)
        }
}
