package app.intents

import kotlin.jvm.functions.Function1
import io.reactivex.Observable
object DeselectFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val fields = (p1 as ShowcaseViewHolder).routeFields
        val clear = Hb.b_2.h(fields.fromClear).map(W7.b_2.b)
        // Each clear button is tagged with its point: fromClear gives RoutePoint.FROM and toClear
        // gives RoutePoint.TO.
        return Observable<Any?>.p(
            clear.map(FunctionAdapter(22, ActionMapper(1))),
            Hb.b_2.h(fields.toClear).map(W7.b_2.b).map(FunctionAdapter(23, ActionMapper(2)))
        )
    }
}
