package app.scheme5

import app.gesture.Pointing
import kotlin.jvm.internal.PropertyReference1Impl

class SurfaceHolderAccessor(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This behaves the same as SurfaceHolderProperty, reading a Pointing event's surface object.
     * Other receivers throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Pointing).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = SurfaceHolderAccessor(
            Pointing::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
