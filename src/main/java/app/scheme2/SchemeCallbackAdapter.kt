package app.scheme2

import app.alerts.SchemeComponent
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import kotlin.reflect.KProperty1

/**
 * R8's merged one-argument function of the scheme feature (`SchemeCallbackAdapter(kind, captured)`),
 * inferred from its built callers. Kind 10: the captured AppState property's getter, read on each
 * state the holder hands on ([SchemeFeature.observeState]). Kinds 14-17 apply the captured function
 * for the emergency alert: 14 a scheme component's alerts component (SchemeMapperFunction 28), 15-17
 * the work that a click, a state or an alert list starts (EmergencyAlertMapper 0, 1 and 2).
 */
class SchemeCallbackAdapter(private val kind: Int, private val captured: Any) : Function<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(argument: Any): Any = when (kind) {
        10 -> (captured as KProperty1<Any?, Any>).get(argument)
        14 -> (captured as (Any?) -> Any?)(argument) as SchemeComponent
        15, 16, 17 -> (captured as (Any?) -> Any?)(argument) as CompletableSource
        else -> throw IllegalArgumentException("SchemeCallbackAdapter kind $kind")
    }
}
