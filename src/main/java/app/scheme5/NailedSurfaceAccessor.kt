package app.scheme5

import app.gesture.Tap
import kotlin.jvm.internal.PropertyReference1Impl

class NailedSurfaceAccessor(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This behaves the same as NailedSurfaceObjectProperty, reading a Tap's surface object. Other
     * receiver types throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Tap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = NailedSurfaceAccessor(
            Tap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
