/*
 * Property reference that reads the nailedSurfaceObject of a Pointing gesture event. INSTANCE
 * names the getter and its JVM signature.
 */
package app.scheme5

import app.gesture.Pointing
import kotlin.jvm.internal.PropertyReference1Impl

class SurfaceHolderProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference1Impl(owner, name, signature, flags) {

    /**
     * Receivers that are not Pointing events throw ClassCastException, and the value is returned
     * exactly as the event holds it.
     */
    override fun get(receiver: Any?): Any? = (receiver as Pointing).nailedSurfaceObject

    companion object {
        @JvmField
        val INSTANCE = SurfaceHolderProperty(
            Pointing::class.java,
            "nailedSurfaceObject",
            "getNailedSurfaceObject()Lcom/yandex/metrokit/scheme_window/surface/SurfaceObject;",
            0,
        )
    }
}
