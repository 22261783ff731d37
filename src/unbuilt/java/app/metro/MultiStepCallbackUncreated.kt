// The kinds of app.metro.MultiStepCallback that nothing in the program creates (no
// MultiStepCallback(target, kind, payload) names them): a task's completion handler, the station
// entrances card's state steps, an OkHttp call's cancel handler and a value combiner. R8 merged
// their bodies into the class; this stays out of the build (README, "Files out of the build"); the
// last branch was the fall-through one.
package app.metro

import android.content.pm.PackageManager
import app.combine.Combiner
import app.events.EventSink
import app.parcel.LanguageCode
import app.scheme2.DarkModeUseCase
import app.tasks.CancellableTask
import app.util3.isMapsAppAssumed
import app.values.Value
import okhttp3.Call
import parcelable.ParcelItem
import parcelable.TitledParcel
import parcelable.UnitParcelA
import parcelable.UnitParcelB
import parcelable.UnitParcelC
import ui.mapcard.CardPosition
import ui.mapcard.DataState
import ui.mapcard.NoDataState
import ui.mapcard.StationEntrancesPresenter

internal fun uncreatedStep(target: Any?, kind: Int, payload: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            // completion handler: forward the stop reason, then cancel the task
            if (p1 is AccountItemLayoutUtils) {
                (target as EventSink).stop(p1.reason)
            }
            (payload as CancellableTask).cancel(false)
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
