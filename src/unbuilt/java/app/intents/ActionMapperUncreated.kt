// The selectors of app.intents.ActionMapper that nothing in the program creates (no
// ActionMapper(selector) of this class names them; 25 only from 22) and that read classes the
// tree lacks (5-7, 11-16, 20-28 are back in the class; 0 reads an error field that no state has,
// 4 a scheme item's scheme, 19 a holder's store and its getScheme). R8 merged their bodies into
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
        19 -> {
            val repository = (p1 as SchemeHolder).store()
            Maybe.fromCallable(repository::getScheme).applyScheduler(repository.mainThreadScheduler).map(SchemeMapperFunction(6, b_2(18)))
        }
        else -> throw IllegalArgumentException("No action of selector $selector")
}
