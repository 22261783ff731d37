package app.scheme5

import app.gesture.Tap
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Written (in no file; metro.surface.FunctionRefDispatcher 15 reads a tap's object through it
 * before converting it and keeping user payloads): the reference `Tap::nailedSurfaceObject`, of
 * the same shape as its siblings here (NailedSurfaceAccessor, SurfaceHolderAccessor).
 */
class PayloadSurfaceAccessor(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as Tap).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = PayloadSurfaceAccessor(
            Tap::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
