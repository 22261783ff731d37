package app.intents

import kotlin.jvm.functions.Function1
import io.reactivex.Observable
object DeselectFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val fields = (p1 as ShowcaseViewHolder).routeFields
        val clear = bb.u_2(Hb.b_2.h(fields.fromClear), W7.b_2.b, 4)
        // Each clear button is tagged with its point: fromClear gives RoutePoint.FROM and toClear
        // gives RoutePoint.TO.
        return Observable<Any?>.p(
            bb.u_2(clear, FunctionAdapter(22, ActionMapper(1)), 4),
            bb.u_2(bb.u_2(Hb.b_2.h(fields.toClear), W7.b_2.b, 4), FunctionAdapter(23, ActionMapper(2)), 4)
        )
    }
}
