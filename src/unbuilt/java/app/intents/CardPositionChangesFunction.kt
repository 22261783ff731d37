package app.intents

import app.functional.UnaryFunction

object CardPositionChangesFunction : UnaryFunction {
    /**
     * Passes the holder's cardVisibility through unchanged; p1 must be ShowcaseViewHolder.
     */
    override fun invoke(p1: Any?): Any = (p1 as ShowcaseViewHolder).cardVisibility
}
