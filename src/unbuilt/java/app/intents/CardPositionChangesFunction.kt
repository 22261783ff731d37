package app.intents

import kotlin.jvm.functions.Function1
object CardPositionChangesFunction : Function1<Any?, Any?> {
    /**
     * Passes the holder's cardVisibility through unchanged; p1 must be ShowcaseViewHolder.
     */
    override fun invoke(p1: Any?): Any = (p1 as ShowcaseViewHolder).cardVisibility
}
