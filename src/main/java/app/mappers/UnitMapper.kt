package app.mappers

import io.reactivex.functions.Function

/** Maps any event (a view binding's click notification, for one) to Unit. */
object UnitMapper : Function<Any, Unit> {
    val instance: UnitMapper
        get() = this

    override fun apply(value: Any) = Unit
}
