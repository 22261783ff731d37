package app.gesture

import app.parcel.WorldRectData
import app.scheme.camera.CameraChangeReason
import com.yandex.metrokit.scheme_window.camera.Camera

/**
 * A change of the scheme's camera, as the scheme view reports it: the new camera, what moved it,
 * whether this ends the change, and the world area now visible.
 */
internal data class SurfaceEvent(
    val camera: Camera,
    val reason: CameraChangeReason,
    val finished: Boolean,
    val visibleArea: WorldRectData,
)
