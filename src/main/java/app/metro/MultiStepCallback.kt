package app.metro

import app.dispatch4.BasePresenter
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.Style
import app.parcel.LanguageCode
import app.scheme.special.SchemeSpecialViewState
import app.di3.SchemeHolder
import com.yandex.metrokit.Language
import parcelable.TitledParcel
import parcelable.UnitParcelA
import parcelable.UnitParcelB
import parcelable.UnitParcelC
import platform.ContextUtils
import ru.yandex.metro.stationentrances.ui.CardPosition
import ui.mapcard.DataState
import ui.mapcard.NoDataState
import ui.mapcard.StationEntrancesPresenter
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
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
        1 -> {
            // state -> state with attributed scheme
            if (p1 is SchemeSpecialViewState) {
                p1.copy(
                    attributedScheme = AttributedScheme(
                        scheme = (payload as SchemeHolder).scheme,
                        language = target as LanguageCode,
                        style = Style(""),
                    ),
                )
            } else {
                p1
            }
        }
        2 -> {
            // subscriber (update the presenter's state with a kind-1 mapper)
            @Suppress("UNCHECKED_CAST")
            (target as BasePresenter<Any>).updateState(
                MultiStepCallback(p1, 1, payload) as (Any) -> Any,
            )
            Unit
        }
        3 -> {
            // no-data state -> station entrances state when the station's exits table has rows
            if (p1 is NoDataState) {
                val language = Language((target as LanguageCode).code)
                val presenter = payload as StationEntrancesPresenter
                val resolver = presenter.localizationResolver
                val table = presenter.station.exitsDescription?.nativeTable
                // Rows whose localized title is blank are skipped. The subtitle is not checked.
                val items = table?.rows?.mapNotNull { row ->
                    val title = resolver.resolve(row.title, language)
                    if (title.isBlank()) null else TitledParcel(title, resolver.resolve(row.content, language))
                }
                // An empty table falls back to NoDataState, the same as a missing one.
                if (!items.isNullOrEmpty()) {
                    // Rows come first, then A only with a maps app, then B and C always. For
                    // example, two rows with a maps app give five items.
                    val hasMapsApp = ContextUtils.hasMapsApp(presenter.context)
                    val allItems = items + listOfNotNull(if (hasMapsApp) UnitParcelA else null, UnitParcelB, UnitParcelC)
                    val position = if (presenter.accessibilityManager.isTalkBackEnabled) CardPosition.EXPANDED else CardPosition.OPENED
                    DataState(p1.mapRegion, p1.darkMode, resolver.resolve(table!!.title, language), allItems, position)
                } else {
                    p1
                }
            } else {
                p1
            }
        }
        4 -> {
            // subscriber (update the entrances card's state with a kind-3 mapper)
            @Suppress("UNCHECKED_CAST")
            (target as BasePresenter<Any>).updateState(
                MultiStepCallback(p1, 3, payload) as (Any) -> Any,
            )
            Unit
        }
        // The kinds that nothing in the program creates stand in MultiStepCallbackUncreated.kt, out
        // of the build.
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
