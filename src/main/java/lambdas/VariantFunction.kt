package lambdas

import app.di3.SchemeHolder
import com.gojuno.koptional.toOptional

/**
 * Steps over the scheme's components, R8-merged into one class; [kind] picks the step. Kind 15: a
 * preferred scheme component -> its route sessions (the routes between its picked stations). Kinds 13
 * and 14: a value -> that value as an optional (13 the about screen's scheme, DeviceInfoProvider; 14
 * the taxi route, RoutingFunction 2).
 */
class VariantFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15 -> (value as SchemeHolder).routeSessions
        13, 14 -> value.toOptional()
        else -> throw AssertionError(kind)
    }
}
