/*
 * Keeps each selection in selections for as long as it is added. It also keeps, for the current
 * surfaces only, what was placed for it in marks. Both maps are keyed by PinId. The pin is placed
 * by add only while surfaces are attached; otherwise it is placed later, when onSurfacesAttached
 * replays every stored selection.
 */
package app.selection

import androidx.core.graphics.drawable.toBitmap
import app.layout.flex.FlexLayoutManager
import app.surface.trackServiceStation
import app.sync.SyncHelper
import com.yandex.metrokit.Animation
import com.yandex.metrokit.geometry.Point
import com.yandex.metrokit.scheme_window.surface.PlacemarkSurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectCollection
import com.yandex.metrokit.scheme_window.surface.TrackingObject
import com.yandex.runtime.image.ImageProvider
import schemeview.CallbackObserver

/**
 * The selected stations on the scheme view's surfaces: each gets its pin at the station, and its
 * station object enlarged (over [animationDuration] ms when animated) if the selection asks for it.
 * A station on the shown route is marked on the route surface, any other on the main one; the
 * selections are put back on new surfaces.
 */
class SelectionLayer(private val animationDuration: Long) : CallbackObserver, SyncHelper.Target<StationSelection> {

    /**
     * tracking is kept only when place selected the station, so remove unselects only what place
     * selected.
     */
    private class Mark(val collection: SurfaceObjectCollection, val pin: PlacemarkSurfaceObject, val tracking: TrackingObject?)

    private var surfaces: FlexLayoutManager? = null
    /**
     * A null value is a selection that could not be placed, either with no surfaces or with its
     * station not found; remove then leaves the surfaces alone.
     */
    private val marks = LinkedHashMap<PinId, Mark?>()
    private val selections = LinkedHashMap<PinId, StationSelection>()

    /**
     * A station under two kinds, such as A and PICK, gets two separate pins.
     */
    override fun key(item: StationSelection): Any = PinId(item.serviceStationId, item.kind)

    override fun add(item: StationSelection, animated: Boolean) {
        val id = PinId(item.serviceStationId, item.kind)
        selections[id] = item
        marks[id] = surfaces?.let { place(it, item, animated) }
    }

    override fun remove(item: StationSelection, animated: Boolean) {
        val id = PinId(item.serviceStationId, item.kind)
        selections.remove(id)
        marks.remove(id)?.let { mark ->
            mark.collection.remove(mark.pin)
            mark.tracking?.setSelected(false, animation(animated))
        }
    }

    /** The old surfaces' objects go with them. */
    override fun onSurfacesDetached() {
        surfaces = null
        marks.clear()
    }

    override fun onSurfacesAttached(surfaces: FlexLayoutManager) {
        this.surfaces = surfaces
        // The replayed selections are placed without animation.
        selections.forEach { (id, item) -> marks[id] = place(surfaces, item, false) }
    }

    private fun place(surfaces: FlexLayoutManager, item: StationSelection, animated: Boolean): Mark? {
        val route = surfaces.routeSurface
        val onRoute = route?.trackServiceStation(item.serviceStationId)
        // The route surface is used only when it tracks the station; else the main one, for
        // example when no route is shown.
        val surface = route?.takeIf { onRoute != null } ?: surfaces.mainSurface
        val tracking = onRoute ?: surface.trackServiceStation(item.serviceStationId) ?: return null
        val box = tracking.currentSurfaceObject?.bbox ?: return null
        if (item.selectSurfaceObject) tracking.setSelected(true, animation(animated))
        val style = item.placemarkStyle
        val drawable = style.drawable
        // A drawable with no intrinsic size (-1) still gives a 1×1 bitmap.
        val image = ImageProvider.fromBitmap(
            drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1))
        )
        // The pin sits at the centre of the station's box: min (10,20) and max (30,40) give
        // (20,30).
        val position = Point((box.min.x + box.max.x) / 2, (box.min.y + box.max.y) / 2)
        val collection = surface.userCollection
        val pin = collection.addPlacemark(image, style.anchor, position, 1f, style.scaleMode, true, style.zIndex)
        return Mark(collection, pin, if (item.selectSurfaceObject) tracking else null)
    }

    /**
     * The duration is converted from ms to seconds: 300 ms gives 0.3; an unanimated change uses 0.
     */
    private fun animation(animated: Boolean) =
        Animation(Animation.Type.LINEAR, if (animated) animationDuration / 1000f else 0f)
}
