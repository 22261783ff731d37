package app.ad.screen

import android.graphics.Rect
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
        3 -> {
            val current = p1 as SchemeOverlayViewState
            val value = p2 as TopOverlayState
            // An expanded emergency wins; otherwise the update bar decides, falling back by
            // emergency state.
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
        5 -> {
            val value = p2 as List<Parcelable>
            SchemeInitViewState(value)
        }
        7 -> {
            val value = p2 as List<AdsFeedItem2>
            PromoFeedViewState(value)
        }
        8 -> {
            // Mutates the Rect in place and returns Unit; the top gets 8dp only when p1 is
            // nonzero.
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
        9 -> {
            val current = p1 as ShowcaseViewState
            current.copy(specialSchemeState = null)
        }
        12 -> {
            val current = p1 as ShowcaseViewState
            val value = p2 as SpecialSchemeInfo
            // Showing a special scheme always forces the sheet to expanded.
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
            val current = p1 as SpecialSearchViewState
            val value = p2 as List<SearchItem>
            // The title comes from the first StationItem's first service and is null when no
            // station is present. An empty services list throws.
            val title = (value.firstOrNull { it is StationItem } as StationItem?)?.let {
                it.services[0].tagName
            }
            SpecialSearchViewState(title, current.cardPosition, value)
        }
        28 -> {
            val holder = p2 as RouteItemHolder
            val duration = holder.routeItem.route.getDuration()
            val now = Instant.now()
            val departure = if (now.isAfter(holder.startTime.plus(duration))) now else holder.startTime
            RouteItemValue(
                holder.repository.map(holder.routeItem, departure),
                duration,
                departure,
                CardPosition.EXPANDED,
                holder.accessibilityManager.isTalkBackEnabled
            )
        }
        // The kinds that nothing in the program makes (0, 1, 6, 10, 11, 13-18, 22-27) stand in
        // AdStateReducerUncreated.kt, out of the build.
        else -> throw AssertionError(reducerId)
    }
}
