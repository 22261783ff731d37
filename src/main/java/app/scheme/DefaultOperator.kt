package app.scheme

import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.functions.Function

/**
 * R8-merged step of the scheme update check; [kind] 0 tells whether a scheme has an update to
 * download (its summary carries update info once the scheme list knows a newer version).
 */
class DefaultOperator(private val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        0 -> (value as Scheme).summary.updateInfo != null
        else -> throw IllegalArgumentException("No scheme update step of kind $kind")
    }
}
