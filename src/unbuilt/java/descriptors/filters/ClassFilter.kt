/*
 * A predicate on TypeRefImpl values that tests the type's classifier. Mode 0 accepts only a
 * StationId whose classDescriptor is a CommandEntry. Any other mode accepts a classifier that is
 * either a CommandEntry or a StationId.
 */
package descriptors.filters

import descriptors.deserialized.CommandEntry
import types.TypeRefImpl
import descriptors.StationId
import kotlin.jvm.internal.Lambda

class ClassFilter(arity: Int, @JvmField val mode: Int) : Lambda<Any>(arity), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // An argument of any other type throws ClassCastException.
        val type = p1 as TypeRefImpl
        val classifier = type.typeConstructor().classifier()
        return when (mode) {
            0 -> (classifier as? StationId)?.classDescriptor() is CommandEntry
            else -> classifier is CommandEntry || classifier is StationId
        }
    }

    companion object {
        @JvmField
        val typeAliasFilter = ClassFilter(1, 0)

        @JvmField
        val classOrTypeAliasFilter = ClassFilter(1, 1)
    }
}
