/*
 * Property reference that reads the camera from a SurfaceEvent. The single INSTANCE carries the
 * getter's name and JVM signature as reflection metadata.
 */
package app.scheme5

import app.gesture.SurfaceEvent
import kotlin.jvm.internal.PropertyReference1Impl

class CameraProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Receivers other than SurfaceEvent throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as SurfaceEvent).camera

    companion object {
        @JvmField
        val INSTANCE = CameraProperty(
            SurfaceEvent::class.java,
            "camera",
            "getCamera()Lcom/yandex/metrokit/scheme_window/camera/Camera;",
            0,
        )
    }
}
