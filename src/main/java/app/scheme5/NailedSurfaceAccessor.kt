package app.scheme5

import app.gesture.LongTap
import kotlin.jvm.internal.PropertyReference1Impl

class NailedSurfaceAccessor(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * This behaves the same as NailedSurfaceObjectProperty, reading a LongTap's surface object
     * (FunctionRefDispatcher 15's long-tap chain hands it long taps). Other receiver types throw
     * ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as LongTap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = NailedSurfaceAccessor(
            LongTap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
