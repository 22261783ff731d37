// The kinds of app.ad.screen.AdStateReducer that nothing in the program makes (0, 1, 6, 10, 11,
// 13-18, 23-27 and its fallback): the ad card's picture, the showcase, dark mode and settings screens,
// coroutine contexts and the map card. They stood in
// the reducer's `when` as below; this stays out of the build (README, "Files out of the build").
package app.ad.screen

import android.graphics.Bitmap
import app.intents.SheetPosition
import app.intents.ShowcaseViewState
import app.intents.TaxiBannerState
import app.intents.summarizeStations
import app.parcel.GeoRectNative
import app.settings.PreferencesRootViewState
import holder.ValueHolder
import org.joda.time.Instant
import ui.darkmode.chooser.DarkMode
import ui.darkmode.chooser.DarkModeChooserState
import ui.mapcard.DataState
import ui.mapcard.MapCardState
import ui.mapcard.NoDataState
import kotlin.coroutines.CoroutineContext

// Each reducerId selects one of several state reducers.
@Suppress("UNCHECKED_CAST")
internal fun uncreatedAdState(reducerId: Int,
            p1: Any?,
            p2: Any?
    ): Any? = when (reducerId) {
        0 -> {
            // Reducers cast p1 and p2 unchecked; a wrong type throws ClassCastException.
            val current = p1 as AdDetailsViewState
            val value = p2 as Bitmap
            current.copy(picture = value)
        }
        1 -> {
            // Replaces the state with the new value.
            p2
        }
        6 -> {
            val current = p1 as Boolean
            val value = p2 as Boolean
            // Once true, the result stays true.
            current || value
        }
        10 -> {
            val current = p1 as ShowcaseViewState
            // A null taxi state inside the holder is stored as null.
            val (taxiState) = p2 as ValueHolder<TaxiBannerState?>
            current.copy(taxiState = taxiState)
        }
        11 -> {
            val current = p1 as ShowcaseViewState
            val value = p2 as List<*>
            val promoViewState = value.summarizeStations()
            // Expands the card only when promos go from hidden to visible while it is collapsed.
            val cardPosition = current.cardPosition.let { sheetPosition ->
                if (current.promoViewState.isVisible.not() && sheetPosition == SheetPosition.COLLAPSED && promoViewState.isVisible) {
                    SheetPosition.EXPANDED
                } else sheetPosition
            }
            current.copy(promoViewState = value.summarizeStations(), cardPosition = cardPosition)
        }
        13 -> {
            val value = p2 as DarkMode
            DarkModeChooserState(value)
        }
        14 -> {
            val current = p1 as PreferencesRootViewState
            val value = p2 as Boolean
            current.copy(isNfcHardwareAvailable = value)
        }
        15 -> {
            val current = p1 as PreferencesRootViewState
            current.copy(isDialogShown = false)
        }
        16 -> {
            val current = p1 as PreferencesRootViewState
            val value = p2 as Boolean
            current.copy(isTouchSelectStationEnabled = value)
        }
        17 -> {
            val current = p1 as PreferencesRootViewState
            val value = p2 as Boolean
            current.copy(isNfcCardReaderEnabled = value)
        }
        18 -> {
            val current = p1 as PreferencesRootViewState
            val value = p2 as Boolean
            current.copy(isPushNotificationEnabled = value)
        }
        23 -> {
            // Keeps p1 and ignores p2.
            p1 as Boolean
        }
        24 -> {
            val current = p1 as CoroutineContext
            // CoroutineContext.plus replaces any element with the same key.
            current.plus(p2 as CoroutineContext.Element)
        }
        25 -> {
            val current = p1 as CoroutineContext
            current.plus(p2 as CoroutineContext.Element)
        }
        26 -> {
            val current = p1 as MapCardState
            val value = p2 as GeoRectNative

            // This when is an expression, so every MapCardState subtype needs a branch here.
            when (current) {
                is NoDataState -> current.copy(mapRegion = value)
                is DataState<*, *> -> current.copy(mapRegion = value)
            }
        }
        27 -> {
            // Compares with equals.
            p1 == p2
        }
        else -> (p1 as Int) + 1
}
