package app.scheme5

import app.gesture.LongTap
import kotlin.jvm.internal.PropertyReference1Impl

class NailedSurfaceObjectProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This reads the surface object carried by a LongTap (FunctionRefDispatcher 15's long-tap
     * chain hands it long taps), which may be null. Other receiver types throw ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as LongTap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = NailedSurfaceObjectProperty(
            LongTap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
