/*
 * Folds a previous value p1 and an incoming value p2 into the next state, with the branch fixed by
 * the reducerId given at construction, so one instance per id serves one stream. Inputs are cast
 * unchecked, so a type that does not match the branch throws ClassCastException, and an unknown id
 * treats p1 as an Int counter and adds one. Most branches return a copy of an immutable state, but
 * the Rect branch mutates its argument and returns Unit, and several branches ignore p1 or p2.
 */
package app.ad.screen

import android.graphics.Rect
import android.graphics.Bitmap
import app.intents.CardPosition as SheetPosition
import app.intents.SchemePresenter
import app.intents.TaxiBannerState
import app.parcel.GeoRectNative
import app.settings.PreferencesRootViewState
import com.gojuno.koptional.Optional as ValueHolder
import ui.darkmode.chooser.DarkMode
import ui.darkmode.chooser.DarkModeChooserViewState as DarkModeChooserState
import ui.mapcard.DataState
import ui.mapcard.MapCardState
import ui.mapcard.NoDataState
import kotlin.coroutines.CoroutineContext
import android.os.Parcelable
import app.dispatch5.SchemeInitViewState
import app.factory.SpecialSchemeInfo
import app.intents.SchemeSpecialState
import app.intents.ShowcaseViewState
import app.intents.CardPosition as ShowcaseCardPosition
import app.overlay.parcel.SchemeOverlayViewState
import app.overlay.parcel.ToastState
import app.overlay.parcel.TopViewState
import app.parcel.states.PickState
import app.routing.overlay.EmergencyState
import app.routing.overlay.TopOverlayState
import app.routing.overlay.UpdateBarState
import app.scheme.special.SchemeSpecialViewState
import app.special.search.SpecialSearchViewState
import app.special.search.StationItem
import ru.yandex.metro.special.ui.search.SpecialSearchItem as SearchItem
import app.utils.CommonUtils
import app.bindings.RouteItemHolder
import app.bindings.RouteItemValue
import org.joda.time.Instant
import ru.yandex.metro.route.ui.details.CardPosition
import promo.feed.PromoFeedViewState
import promo.AdsFeedItem2

// Each reducerId selects one of several state reducers.
@Suppress("UNCHECKED_CAST")
internal class AdStateReducer(private val reducerId: Int) : (Any?, Any?) -> Any? {

    override fun invoke(
            p1: Any?,
            p2: Any?
    ): Any? = when (reducerId) {
        2 -> {
            val current = p1 as SchemeOverlayViewState
            val value = p2 as Float
            current.copy(shadeOverlayAlpha = value)
        }
        // An expanded emergency bar takes priority; otherwise the update bar state decides,
        // falling back to EMERGENCY_COLLAPSED or ABSENT. Example: NOT_ACTIVE with
        // UPDATE_BAR_COLLAPSED gives UPDATE_BAR_COLLAPSED.
        3 -> {
            val current = p1 as SchemeOverlayViewState
            val value = p2 as TopOverlayState
            val appUpdateState = when (value.emergencyState) {
                EmergencyState.EMERGENCY_EXPANDED -> TopViewState.EMERGENCY_EXPANDED
                EmergencyState.EMERGENCY_COLLAPSED -> when (value.updateBarState) {
                    UpdateBarState.UPDATE_BAR_EXPANDED -> TopViewState.UPDATE_BAR_EXPANDED
                    UpdateBarState.UPDATE_BAR_COLLAPSED -> TopViewState.UPDATE_BAR_COLLAPSED
                    else -> TopViewState.EMERGENCY_COLLAPSED
                }
                EmergencyState.NOT_ACTIVE -> when (value.updateBarState) {
                    UpdateBarState.UPDATE_BAR_EXPANDED -> TopViewState.UPDATE_BAR_EXPANDED
                    UpdateBarState.UPDATE_BAR_COLLAPSED -> TopViewState.UPDATE_BAR_COLLAPSED
                    else -> TopViewState.ABSENT
                }
            }
            current.copy(topViewState = appUpdateState)
        }
        4 -> {
            val current = p1 as SchemeOverlayViewState
            val value = p2 as ToastState
            current.copy(toastState = value)
        }
        // Ignores the previous state and builds a fresh one from the list alone.
        5 -> {
            val value = p2 as List<Parcelable>
            SchemeInitViewState(value)
        }
        7 -> {
            val value = p2 as List<AdsFeedItem2>
            PromoFeedViewState(value)
        }
        // Writes into the given Rect in place: the top inset is set only when p1 is nonzero, the
        // bottom inset always, and both become 8 dp converted to pixels.
        8 -> {
            val isFirst = p1 as Int
            val current = p2 as Rect
            current.apply {
                if (isFirst != 0) {
                    this.top = CommonUtils.dpToPx(8).toInt()
                }
                this.bottom = CommonUtils.dpToPx(8).toInt()
            }
            Unit
        }
        // Drops any shown special scheme, ignoring p2.
        9 -> {
            val current = p1 as ShowcaseViewState
            current.copy(specialSchemeState = null)
        }
        // Showing a special scheme also forces the card to EXPANDED.
        12 -> {
            val current = p1 as ShowcaseViewState
            val value = p2 as SpecialSchemeInfo
            current.copy(specialSchemeState = SchemeSpecialState(value, true), cardPosition = ShowcaseCardPosition.EXPANDED)
        }
        19 -> {
            val current = p1 as SchemeSpecialViewState
            val value = p2 as Boolean
            current.copy(outlineFocusRect = value)
        }
        20 -> {
            val current = p1 as SchemeSpecialViewState
            val value = p2 as Boolean
            current.copy(drawCameraTarget = value)
        }
        21 -> {
            val current = p1 as SchemeSpecialViewState
            val value = p2 as PickState
            current.copy(pickedStation = value)
        }
        // The route details' state (RoutePresenter) from its view state factory: the route's rows
        // from its start time, or from now once the route would already be over at the start time.
        22 -> {
            // The title is the first service tag of the first StationItem, or null when the list
            // has none; a StationItem with an empty services list would throw. The card position
            // carries over unchanged.
            val current = p1 as SpecialSearchViewState
            val value = p2 as List<SearchItem>
            val title = (value.firstOrNull { it is StationItem } as StationItem?)?.let {
                it.services[0].tagName
            }
            SpecialSearchViewState(title, current.cardPosition, value)
        }
        28 -> {
            val holder = p2 as RouteItemHolder
            val duration = holder.routeItem.route.getDuration()
            val now = Instant.now()
            // Example: with a start at t, a 30-minute route and now at t+40 min, the route is
            // already over, so departure becomes now; at t+20 min it stays t.
            val departure = if (now.isAfter(holder.startTime.plus(duration))) now else holder.startTime
            RouteItemValue(
                holder.repository.map(holder.routeItem, departure),
                duration,
                departure,
                CardPosition.EXPANDED,
                holder.accessibilityManager.isTalkBackEnabled
            )
        }
        0 -> {
            val current = p1 as AdDetailsViewState
            val value = p2 as Bitmap
            current.copy(picture = value)
        }
        // Replaces the state with the incoming value outright.
        1 -> {
            p2
        }
        // Sticky OR: once either value is true, the result stays true.
        6 -> {
            val current = p1 as Boolean
            val value = p2 as Boolean
            current || value
        }
        10 -> {
            val current = p1 as ShowcaseViewState
            // Destructuring unwraps the optional, so an absent value clears taxiState.
            val (taxiState) = p2 as ValueHolder<TaxiBannerState>
            current.copy(taxiState = taxiState)
        }
        11 -> {
            val current = p1 as ShowcaseViewState
            val value = p2 as List<*>
            val promoViewState = SchemePresenter.toShowcaseConfig(value as List<AdsFeedItem2>)
            // Expands a collapsed card only when the promo turns visible after being hidden; an
            // already visible promo, or a card that is not collapsed, keeps its position.
            val cardPosition = current.cardPosition.let { sheetPosition ->
                if (current.promoViewState.isVisible.not() && sheetPosition == SheetPosition.COLLAPSED && promoViewState.isVisible) {
                    SheetPosition.EXPANDED
                } else sheetPosition
            }
            current.copy(promoViewState = promoViewState, cardPosition = cardPosition)
        }
        13 -> {
            val value = p2 as DarkMode
            DarkModeChooserState(value)
        }
        // This branch and the next few each update one preferences flag, taking it from the
        // Boolean input where they read one.
        14 -> {
            val current = p1 as PreferencesRootViewState
            val value = p2 as Boolean
            current.copy(isNfcHardwareAvailable = value)
        }
        // Always clears the dialog flag; p2 is ignored.
        15 -> {
            val current = p1 as PreferencesRootViewState
            current.copy(isClearHistoryDialogShown = false)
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
        // Keeps p1 and drops p2.
        23 -> {
            p1 as Boolean
        }
        // plus on a CoroutineContext replaces any element that has the same key.
        24 -> {
            val current = p1 as CoroutineContext
            current.plus(p2 as CoroutineContext.Element)
        }
        25 -> {
            val current = p1 as CoroutineContext
            current.plus(p2 as CoroutineContext.Element)
        }
        26 -> {
            val current = p1 as MapCardState
            val value = p2 as GeoRectNative

            // Each subtype has its own copy, so the when must cover both subtypes to keep the
            // concrete type.
            when (current) {
                is NoDataState -> current.copy(mapRegion = value)
                is DataState -> current.copy(mapRegion = value)
            }
        }
        // Structural equality through equals; null on both sides gives true.
        27 -> {
            p1 == p2
        }
        else -> (p1 as Int) + 1
    }
}
