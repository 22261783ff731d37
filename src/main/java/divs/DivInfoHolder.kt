package divs

import tracking.CardPositionTracker

/** The relay a card's screen events go to (`app.reactive.MultiCaseFunction` kind 10 reads it). */
class DivInfoHolder(@JvmField val job: CardPositionTracker = CardPositionTracker())
