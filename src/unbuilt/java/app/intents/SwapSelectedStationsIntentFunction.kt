package app.intents

import kotlin.jvm.functions.Function1
import com.jakewharton.rxbinding2.view.RxView
import app.mappers.UnitMapper
object SwapSelectedStationsIntentFunction : Function1<Any?, Any?> {
    /**
     * Wraps the swap button the same way DeselectFunction wraps each clear button.
     */
    override fun invoke(p1: Any?): Any = RxView.clicks((p1 as ShowcaseViewHolder).routeFields.swap).map(UnitMapper)
}
