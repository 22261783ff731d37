package app.shared

import app.scheme.ui.SchemeIdProperty
import com.gojuno.koptional.Optional
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * The scheme update bar's stream functions, R8-merged into one class; [kind] picks one. 11: a
 * scheme entry's id (SchemeIdProperty); 12: a scheme entry with the update session that the
 * optional holds, or none, as a pair.
 */
class StreamFunction(private val kind: Int) : Function<Any, Any>, BiFunction<Any, Optional<*>, Pair<Any, Any?>> {
    override fun apply(entry: Any): Any = when (kind) {
        11 -> SchemeIdProperty[entry]!!
        else -> throw IllegalArgumentException("StreamFunction kind $kind")
    }

    override fun apply(entry: Any, session: Optional<*>): Pair<Any, Any?> = when (kind) {
        12 -> Pair(entry, session.toNullable())
        else -> throw IllegalArgumentException("StreamFunction kind $kind")
    }
}
