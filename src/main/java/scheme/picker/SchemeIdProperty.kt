/*
 * Property reference that reads a SchemeEntry's id; the picker presenter maps the selected scheme
 * through it into its SchemeId.
 */
package scheme.picker

import app.metro.scheme2.SchemeEntry
import kotlin.jvm.internal.PropertyReference1Impl

object SchemeIdProperty : PropertyReference1Impl(SchemeEntry::class.java, "id", "getId()Lru/yandex/metro/scheme/domain/model/SchemeId;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as SchemeEntry).id
}
