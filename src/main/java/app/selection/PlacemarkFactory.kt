/*
 * Builds station selections whose placemark is a pin drawable paired with a badge style and
 * anchored at the pin's bottom center, keyed by the station and its displayed service.
 * createPickSelection uses an untinted pin and the default badge fill. createSelection tints both
 * pin and badge with the displayed service's color for the given style, and returns null when the
 * station info is null.
 */
package app.selection

import android.content.res.Resources
import android.graphics.Color
import androidx.annotation.DrawableRes
import app.android.util.AndroidUtils
import app.badge.BadgeStyle
import app.drawable.StyledPinDrawable
import app.metro.scheme2.ServiceStationId
import app.metro.scheme2.StationInfo
import app.metro.scheme2.StyleId
import app.placemark.PlacemarkStyle
import app.scheme5.PinDrawable
import app.utils.CommonUtils
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject

class PlacemarkFactory(val resources: Resources) {
    fun createBadgeStyle(tintColor: Int?): BadgeStyle {
        // A tinted badge gets a translucent, darkened variant of the tint color.
        val fillColor = tintColor
            ?.let {
                val lineColor = 0.6
                val opacity = 77
                // Each channel is scaled by 0.6 and truncated, with alpha 77 of 255; for example,
                // a tint with red 200 gives a badge red of (200 * 0.6).toInt() = 120.
                Color.argb(opacity, (Color.red(tintColor) * lineColor).toInt(), (Color.green(tintColor) * lineColor).toInt(), (Color.blue(tintColor) * lineColor).toInt())
            } ?: AndroidUtils.getColorCompat(resources, R.color.badge_fill)
        val strokeWidth = CommonUtils.dpToPx(2)
        val padding = CommonUtils.dpToPx(6)
        return BadgeStyle(padding, strokeWidth, fillColor)
    }

    fun createPickSelection(stationInfo: StationInfo, @DrawableRes pinResId: Int): StationSelection {
        val selectionKind = SelectionKind.PICK
        val serviceStationId = ServiceStationId(stationInfo.station.id, stationInfo.displayService?.id)
        val pinDrawable = PinDrawable(resources, pinResId)
        val badgeStyle = createBadgeStyle(null)
        val styledDrawable = StyledPinDrawable(pinDrawable, badgeStyle)
        // Horizontally halfway and at full height, so the pin's bottom center sits on the
        // station's point.
        val anchor = Point(0.5f, 1f)
        val placemarkStyle = PlacemarkStyle(styledDrawable, anchor, 20f, PlacemarkSurfaceObject.ScaleMode.SCREEN)
        return StationSelection(serviceStationId, selectionKind, placemarkStyle, true)
    }

    fun createSelection(stationInfo: StationInfo?, selectionKind: SelectionKind, @DrawableRes pinResId: Int, style: StyleId): StationSelection? {
        return stationInfo?.let { info ->
            val serviceItem = info.displayService?.styles?.get(style)?.serviceItem
            val serviceStationId = ServiceStationId(info.station.id, info.displayService?.id)
            val pinDrawable = PinDrawable(resources, pinResId, serviceItem?.argb)
            val badgeStyle = createBadgeStyle(serviceItem?.argb)
            val styledDrawable = StyledPinDrawable(pinDrawable, badgeStyle)
            val anchor = Point(0.5f, 1f)
            val placemarkStyle = PlacemarkStyle(styledDrawable, anchor, 20f, PlacemarkSurfaceObject.ScaleMode.SCREEN)
            StationSelection(serviceStationId, selectionKind, placemarkStyle, true)
        }
    }
}
