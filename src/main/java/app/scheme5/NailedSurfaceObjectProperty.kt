package app.scheme5

import app.gesture.Tap
import kotlin.jvm.internal.PropertyReference1Impl

class NailedSurfaceObjectProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This reads the surface object carried by a Tap, which may be null. Other receiver types
     * throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Tap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = NailedSurfaceObjectProperty(
            Tap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
