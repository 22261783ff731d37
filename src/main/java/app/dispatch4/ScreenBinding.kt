/*
 * Pairs a card position tracker with a function building a view's intents.
 */
package app.dispatch4

import tracking.CardPositionTracker
class ScreenBinding(
    val store: CardPositionTracker,
    val intentBinder: (Any?) -> Any?,
)
