package screen

import tracking.CardPositionTracker

/**
 * A screen's event relay, each value emitted to it handed to its subscribers
 * (`app.reactive.MultiCaseFunction` kinds 7, 8 and 12 read it).
 */
class ScreenEvents(@JvmField val subject: CardPositionTracker = CardPositionTracker())
