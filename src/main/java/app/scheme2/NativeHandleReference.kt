/*
 * Property reference named nativeHandle whose getter returns a SchemeEntry's scheme; any other
 * receiver fails the cast.
 */
package app.scheme2

import app.metro.scheme2.SchemeEntry
import kotlin.jvm.internal.PropertyReference1Impl

object NativeHandleReference : PropertyReference1Impl(
    SchemeEntry::class.java,
    "nativeHandle",
    "getNativeHandle()Lcom/yandex/metrokit/scheme_manager/Scheme;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as SchemeEntry).scheme
}
