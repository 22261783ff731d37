package app.schememapping

import app.schemecamera.CameraActions
import io.reactivex.functions.Function

/** Adapts the scheme presenter's mappings to RxJava's Function; [kind] picks the delegate's type. */
class MappingFunctionAdapter(private val kind: Int, private val delegate: (Any?) -> Any?) : Function<Any, Any> {
    override fun apply(p0: Any): Any = when (kind) {
        4 -> (delegate as CameraActions).invoke(p0)!!
        else -> throw IllegalArgumentException("No kind $kind")
    }
}
