package app.dispatch4

import app.cardposition.CardPositionTracker
import app.functional.UnaryFunction

/**
 * LifecycleSubscription casts the intentBinder result to EventStream, so the binder must return
 * one for a view.
 */
class ScreenBinding(
    val store: CardPositionTracker,
    val intentBinder: UnaryFunction,
)
