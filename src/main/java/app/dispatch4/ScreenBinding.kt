package app.dispatch4

import tracking.CardPositionTracker
import kotlin.jvm.functions.Function1
/**
 * LifecycleSubscription casts the intentBinder result to EventStream, so the binder must return
 * one for a view.
 */
class ScreenBinding(
    val store: CardPositionTracker,
    val intentBinder: Function1<Any?, Any?>,
)
