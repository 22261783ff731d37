package app.intents

import kotlin.jvm.functions.Function1
import io.reactivex.Observable
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper
object DeselectFunction : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        val fields = (p1 as ShowcaseViewHolder).routeFields
        val clear = RxView.clicks(fields.fromClear).map(UnitMapper)
        // Each clear button is tagged with its point: fromClear gives RoutePoint.FROM and toClear
        // gives RoutePoint.TO.
        return Observable<Any?>.p(
            clear.map(FunctionAdapter(22, ActionMapper(1))),
            RxView.clicks(fields.toClear).map(UnitMapper).map(FunctionAdapter(23, ActionMapper(2)))
        )
    }
}
