package app.metro.scheme

import com.yandex.metrokit.scheme_window.surface.TrackingObject

/**
 * An object placed on a scheme surface (SurfaceObjectHandle): its items, its tracker, and its
 * removal from the surface.
 */
interface SurfaceObjectEntry {
    fun itemList(): List<*>

    fun tracker(): TrackingObject

    fun detach()
}
