/*
 * Runs one of many small mappings, picked by a when on the integer selector: constant label kinds,
 * dark modes and scheme actions, field reads from holders, equality tests, error logging, and an
 * Rx stream for scheme update sessions. Since selector is a val, an instance keeps the same branch
 * for its whole life. Branches that only act return Unit, and branches that ignore p1 accept any
 * value, including null.
 */
package app.intents

import analytics.Analytics
import app.di3.SchemeHolder
import app.log.Logger2
import chooser.scheme.EmptyItem
import app.metro.scheme2.SchemeId2
import ui.darkmode.chooser.DarkMode
import app.dispatch4.ViewEvent
import card.sheet.CardStateProvider
import app.parcel.states.LabelKind
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.gojuno.koptional.Optional as Option
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.None as Absent
import com.gojuno.koptional.Some as Present
import app.scheme2.SchemeDescription as SchemeEntry
import app.scheme3.SchemeUpdateSession
import app.scheme3.UsageState as UpdateCompleted
import route.ad.overtop.AdLoadState as LoadingState
import scheme.picker.FunctionWrapper
import app.scheme.ui.HideSchemeAction
import app.scheme.ui.ShowSchemeAction
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.internal.functions.ObjectHelper
import java.util.concurrent.TimeUnit
import search.RouteItem
import app.scheme.items.SchemeItem
import com.yandex.passport.sloth.url.SchemeMapperFunction

// Shared function bodies; the constructor argument picks the one that runs.
class ActionMapper(val selector: Int) : Function1<Any?, Any?> {
    /**
     * The selectors that nothing in the program creates: 0, 4-7, 11-16, 19-28 (25 only from 22).
     * Each selector casts p1 to its own type, so a mismatched input throws ClassCastException. Any
     * selector above 28 takes the else branch, which reports a route selection and needs a
     * RouteItem.
     */
    override fun invoke(p1: Any?): Any = when (selector) {
        // Clears only the error field; every other field of the state keeps its value in the
        // returned copy.
        0 -> (p1 as ShowcaseViewState).copy(error = null)
        // Selectors 1 and 2 ignore p1; DeselectFunction uses them to map from-field clear clicks
        // to LEFT and to-field clear clicks to RIGHT.
        1 -> LabelKind.LEFT
        2 -> LabelKind.RIGHT
        3 -> (p1 as SchemeHolder).schemeInfoService()
        4 -> (p1 as SchemeItem).scheme
        // A null advertising id becomes an empty Optional instead of a Some holding null.
        8 -> (p1 as AdvertisingIdClient.Info).id.toOptional()
        9 -> { (p1 as Option<*>).toNullable(); Unit }
        10 -> { Logger2.logError("Handling error in global Rx error handler", p1 as Throwable); Unit }
        // The key must be a String. An array value is printed by its content, so key "ids" with
        // arrayOf(1, 2) gives "ids : [1, 2]"; other values print as themselves.
        11 -> { (p1 as Map.Entry<*, *>).let { (it.key as String) + " : " + it.value.let { if (it is Array<*>) it.contentToString() else it } } }
        // A string that names no DarkMode constant throws IllegalArgumentException.
        12 -> DarkMode.valueOf(p1 as String)
        13 -> SchemeId2(p1 as String)
        14 -> DarkMode.LIGHT
        15 -> DarkMode.DARK
        16 -> DarkMode.AUTO
        23 -> { (p1 as Throwable?).toString(); Unit }
        24 -> { (p1 as Throwable?).toString(); Unit }
        26 -> { Logger2.logError(null, p1 as Throwable); Unit }
        28 -> p1 == EmptyItem
        17 -> (p1 as CardStateProvider).state
        18 -> p1 == ViewEvent.VIEW_DETACHED
        5 -> (p1 as SchemeEntry).schemeId != SchemeId2.EMPTY
        6 -> ShowSchemeAction
        7 -> HideSchemeAction
        19 -> {
            // The scheme's languages, read on the main thread (SchemeMapperFunction 18).
            val repository = (p1 as SchemeHolder).schemeInfoService()
            repository.schemeSource.subscribeOn(repository.mainThreadScheduler).map { SchemeMapperFunction(18)(it) }
        }
        20 -> (p1 as SchemeHolder).scheme
        // A blank id value, such as "  ", yields false.
        21 -> !(p1 as SchemeEntry).schemeId.value.isBlank()
        22 -> {
            val updateSession = p1 as Option<*>
            // The session is emitted first as received, whether it is absent, incomplete or
            // completed.
            val initial = Observable.just(updateSession)
            // Only a session whose update has completed is kept
            val completed: Option<*> = when (updateSession) {
                is Present -> if ((updateSession.value as SchemeUpdateSession).state == UpdateCompleted) updateSession else Absent
                Absent -> Absent
            }
            // A completed session is cleared again after two seconds
            val reset: Option<*> = when (completed) {
                is Present -> (Observable.timer(2L, TimeUnit.SECONDS).map(FunctionWrapper(3, ActionMapper(25)))).toOptional()
                Absent -> Absent
            }
            val other = (when (reset) {
                is Present -> reset.value
                Absent -> Observable.empty<Any?>()
            }) as ObservableSource<*>
            ObjectHelper.requireNonNull(other, "other is null")
            // concat subscribes to other only after initial completes. For a completed session,
            // the stream emits the session and then, two seconds later, the timer tick mapped
            // through FunctionWrapper(3, ActionMapper(25)). For any other input, it emits the
            // session once and completes.
            Observable.concat(initial, other)
        }
        // Returns Absent for any input; selector 22 maps its timer tick through it.
        25 -> Absent
        27 -> (p1 as LoadingState) == LoadingState.LOADING
        else -> { (p1 as RouteItem).also { Analytics.reportEvent("route-point.select-route", emptyMap()) }; Unit }
    }
}
