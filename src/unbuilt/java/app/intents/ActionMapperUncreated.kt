// The selectors of app.intents.ActionMapper that nothing in the program creates (no
// ActionMapper(selector) of this class names them; 25 only from 22) and that read classes the
// tree lacks (11-16, 23, 24, 26 and 28 are back in the class). R8 merged their bodies into
// the class; this stays out of the build (README, "Files out of the build").
package app.intents

import app.analytics.Analytics
import app.loading.LoadingState
import app.log.Logger2
import app.metro.scheme2.SchemeEntry
import app.metro.scheme2.SchemeId2
import app.optional.Absent
import app.optional.DatabaseQueries
import app.optional.Option
import app.optional.Present
import app.rx.applyScheduler
import app.scheme.items.SchemeItem
import app.scheme.ui.HideSchemeAction
import app.scheme.ui.ShowSchemeAction
import com.yandex.passport.sloth.url.SchemeMapperFunction
import app.scheme3.SchemeUpdateSession
import app.scheme3.UpdateCompleted
import chooser.scheme.EmptyItem
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.yandex.passport.sloth.url.b_2
import scheme.picker.FunctionWrapper
import ui.darkmode.chooser.DarkMode
import java.util.concurrent.TimeUnit
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Maybe

internal fun uncreatedAction(selector: Int, p1: Any?): Any = when (selector) {
        0 -> (p1 as ShowcaseViewState).copy(error = null)
        4 -> (p1 as SchemeItem).scheme
        5 -> (p1 as SchemeEntry).schemeId != SchemeId2.EMPTY
        6 -> ShowSchemeAction
        7 -> HideSchemeAction
        19 -> {
            val repository = (p1 as SchemeHolder).store()
            Maybe.fromCallable(repository::getScheme).applyScheduler(repository.mainThreadScheduler).map(SchemeMapperFunction(6, b_2(18)))
        }
        20 -> (p1 as SchemeHolder).scheme
        // Unlike selector 5, this checks the raw value, so ids made only of whitespace also give
        // false.
        21 -> !(p1 as SchemeEntry).schemeId.value.isBlank()
        22 -> {
            val updateSession = p1 as Option<*>
            val initial = Observable.just(updateSession)
            // Only a session whose update has completed is kept
            val completed: Option<*> = when (updateSession) {
                is Present -> if ((updateSession.value as SchemeUpdateSession).state == UpdateCompleted) updateSession else Absent
                Absent -> Absent
            }
            // A completed session is cleared again after two seconds
            val reset: Option<*> = when (completed) {
                is Present -> DatabaseQueries.toOption((Observable<Any?>.y(2L, TimeUnit.SECONDS)).map(FunctionWrapper(3, ActionMapper(25))))
                Absent -> Absent
            }
            val other = (when (reset) {
                is Present -> reset.value
                Absent -> bb.F_2.b
            }) as ObservableSource<*>
            ObjectHelper.requireNonNull(other, "other is null")
            Observable<Any?>.i(initial, other)
        }
        25 -> Absent
        27 -> (p1 as LoadingState) == LoadingState.LOADING
        else -> throw IllegalArgumentException("No action of selector $selector")
}
