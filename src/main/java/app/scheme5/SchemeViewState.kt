/*
 * Holds one immutable snapshot of everything the scheme screen shows, and each render call
 * receives it whole. As a data class, it compares field by field.
 */
package app.scheme5

import app.lambdas.AdPlacemarkModel
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.ServiceStationId
import android.graphics.Rect as RectItem
import app.parcel.states.Accent
import app.parcel.states.PickState
import app.parcel.states.Selection2
import app.route.duration.RouteHolder
import app.parcel.states.EmptyInfoRoute
import app.schememode.SchemeMode

/**
 * mode defaults to IDLE; render reads neither mode nor selection, and uses pickedStation directly.
 */
data class SchemeViewState(
    val isLoading: Boolean,
    val preferredScheme: AttributedScheme?,
    val stationSelection: Selection2,
    val accent: Accent,
    val pickedStation: PickState,
    val route: RouteHolder?,
    val userLocation: ServiceStationId?,
    val adAdPlacemarkModels: List<AdPlacemarkModel>,
    val focusRectSubtrahends: Iterable<RectItem>,
    val outlineFocusRect: Boolean,
    val drawCameraTarget: Boolean,
    val mode: SchemeMode = SchemeMode.IDLE,
) {
    /** The picked station; null while none is picked. */
    val selection: PickState? get() = pickedStation.takeIf { it !is EmptyInfoRoute }
}
