package app.gesture

import com.yandex.metrokit.scheme_window.surface.SurfaceListener
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import events.ConfigSink

class SurfaceTapRouter(
    val eventSink: ConfigSink,
) : SurfaceListener {

    /**
     * Each tapped surface object is forwarded unchanged, one event per tap.
     */
    override fun didTapSurfaceObject(surfaceObject: SurfaceObject) {
        eventSink.send(surfaceObject)
    }
}
