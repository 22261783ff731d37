package divs

import tracking.CardPositionTracker

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kind 10 reads it): the relay a card's screen events go to. */
class DivInfoHolder(@JvmField val job: CardPositionTracker = CardPositionTracker())
