package app.intents

import kotlin.jvm.functions.Function1
object SwapSelectedStationsIntentFunction : Function1<Any?, Any?> {
    /**
     * Wraps the swap button the same way DeselectFunction wraps each clear button.
     */
    override fun invoke(p1: Any?): Any = Hb.b_2.h((p1 as ShowcaseViewHolder).routeFields.swap).map(W7.b_2.b)
}
