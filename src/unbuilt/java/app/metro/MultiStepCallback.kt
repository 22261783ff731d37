package app.metro

import android.content.pm.PackageManager
import app.combine.Combiner
import app.dispatch4.BasePresenter
import app.events.EventSink
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.StyleId
import app.parcel.LanguageCode
import app.scheme.special.SchemeSpecialViewState
import app.di3.SchemeHolder
import app.scheme2.DarkModeUseCase
import app.tasks.CancellableTask
import app.util3.isMapsAppAssumed
import app.values.Value
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import parcelable.ParcelItem
import parcelable.TitledParcel
import parcelable.UnitParcelA
import parcelable.UnitParcelB
import parcelable.UnitParcelC
import ui.mapcard.CardPosition
import ui.mapcard.DataState
import ui.mapcard.NoDataState
import ui.mapcard.StationEntrancesPresenter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.io.IOException

/**
 * One class serves several callbacks. kind selects the behaviour, and target and payload are read
 * as different types for each kind. As an OkHttp Callback, payload must be a
 * Continuation<Response>.
 */
class MultiStepCallback(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any?, Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Failures of a cancelled call are dropped, so the continuation is not resumed with the
        // error that cancelling causes.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            (payload as Continuation<Response>).resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<Response>).resume(response)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // completion handler: forward the stop reason, then cancel the task
            if (p1 is AccountItemLayoutUtils) {
                (target as EventSink).stop(p1.reason)
            }
            (payload as CancellableTask).cancel(false)
            Unit
        }
        1 -> {
            // state -> state with attributed scheme
            if (p1 is SchemeSpecialViewState) {
                p1.copy(
                    attributedScheme = AttributedScheme(
                        scheme = (payload as SchemeHolder).scheme,
                        languageCode = target as LanguageCode,
                        styleId = StyleId(""),
                    ),
                )
            } else {
                p1
            }
        }
        2 -> {
            // subscriber (observe the presenter's state with a kind-1 mapper)
            (target as BasePresenter).currentState(
                MultiStepCallback(p1, 1, payload),
            )
            Unit
        }
        3 -> {
            // no-data state -> station entrances state when rows are available
            if (p1 is NoDataState) {
                val language = target as LanguageCode
                val presenter = payload as StationEntrancesPresenter
                val schemeRepository = presenter.schemeRepository
                val resolver = presenter.simpleLocalizationResolver
                val darkModeUseCase = presenter.darkModeUseCase
                val darkMode = DarkModeUseCase.combine(
                    darkModeUseCase.systemTheme.read(),
                    darkModeUseCase.appTheme.current(),
                )
                val context = presenter.context
                // The maps app counts as installed if any of its package variants is present
                val hasMapsApp = if (!isMapsAppAssumed(context)) {
                    // The bare name is always checked. The ".debug" and ".pr" variants are added
                    // only outside the "com.example.transit" package, which gives three lookups
                    // instead of one.
                    val suffixes = listOf("") +
                        if (context.packageName != "com.example.transit") listOf(".debug", ".pr") else emptyList()
                    val packageManager = context.packageManager
                    // Stops at the first variant found. NameNotFoundException means that variant
                    // is absent.
                    suffixes.any { suffix ->
                        try {
                            packageManager.getPackageInfo("com.example.navigator" + suffix, 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                    }
                } else {
                    true
                }
                val expanded = presenter.expandByDefault.isEnabled()
                val table = schemeRepository.textTable.value
                val items = if (table != null) {
                    // Rows whose localized title is blank are skipped. The subtitle is not
                    // checked.
                    table.rows.value.mapNotNullTo(ArrayList()) { row ->
                        val title = resolver.localize(row.title.value)
                        if (title.isBlank()) {
                            null
                        } else {
                            TitledParcel(title, resolver.localize(row.subtitle.value))
                        }
                    }
                } else {
                    null
                }
                val geoRect = presenter.geoRect
                // An empty table falls back to NoDataState, the same as a missing one.
                if (items != null && items.isNotEmpty()) {
                    // Rows come first, then A only with the maps app, then B and C always. For
                    // example, two rows with the maps app give five items.
                    val allItems = items + listOfNotNull<ParcelItem>(
                        if (hasMapsApp) UnitParcelA else null,
                        UnitParcelB,
                        UnitParcelC,
                    )
                    // items is non-null only when table was non-null.
                    val title = resolver.localizeTo(table!!.title.value, language)
                    val position = if (expanded) CardPosition.EXPANDED else CardPosition.OPENED
                    DataState(geoRect, darkMode, title, allItems, position)
                } else {
                    NoDataState(geoRect, darkMode)
                }
            } else {
                p1
            }
        }
        4 -> {
            // subscriber (observe state stream with a kind-3 mapper)
            (target as StationEntrancesPresenter).stateStream.observe(
                MultiStepCallback(p1, 3, payload),
            )
            Unit
        }
        5 -> {
            // cancellation handler (cancel OkHttp call, ignoring any error)
            try {
                (target as Call).cancel()
            } catch (e: Throwable) { }
            Unit
        }
        else -> {
            // combine the captured value with the second one
            (target as Combiner).combine(payload as Value, p1 as Value)
            Unit
        }
    }
}
