package app.scheme5

import app.gesture.Tap
import kotlin.jvm.internal.PropertyReference1Impl

class SurfaceHolderAccessor(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This reads a Tap's surface object (FunctionRefDispatcher 15's tap chain hands it taps), as
     * SurfaceHolderProperty reads a Pointing event's. Other receivers throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Tap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = SurfaceHolderAccessor(
            Tap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
