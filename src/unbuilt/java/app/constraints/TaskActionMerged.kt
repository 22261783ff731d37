// Kinds 0-2 of app.constraints.TaskAction are served libraries' code that R8 merged into the class
// (kotlinx.coroutines' combine slot array, kotlin-reflect's scopes); kind 5 is in the class.
// Out of the build (README, "Files out of the build").
package app.constraints

import m4.PassportUtils
import app.types.LazyScope
import app.types.TypeParameterDescriptor
import app.types.TypeParameterPair
import kotlinx.coroutines.flow.Flow

internal fun TaskAction.mergedInvoke(kind: Int, payload: Any?): Any? {
        when (kind) {
            // One slot per source flow, all starting null, so the array length always matches the
            // number of combined flows.
            0 -> return arrayOfNulls<ConstraintStatus?>(
                (payload as Array<Flow<*>?>).size
            )

            1 -> {
                val tp = payload as TypeParameterPair
                return PassportUtils.buildUnionType(
                    "Scope for type parameter " + tp.name.asString(),
                    (tp.parameter as TypeParameterDescriptor).upperBounds
                )
            }

            2 -> {
                val ms = payload as LazyScope
                val result = HashSet<Any?>()
                // A HashSet is used, so a descriptor found under several names, or as both
                // classifier and function, appears only once.
                for (name in ms.members.names()) {
                    result.addAll(ms.classifiers(name) as Collection<*>)
                    result.addAll(ms.functions(name) as Collection<*>)
                }
                return result
            }

            else -> throw IllegalArgumentException("No merged task action of kind $kind")
        }
}
