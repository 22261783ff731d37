package screen

import tracking.CardPositionTracker

/**
 * Written (no file holds it; `app.reactive.MultiCaseFunction` kinds 7, 8 and 12 read it): a screen's
 * event relay, each value emitted to it handed to its subscribers.
 */
class ScreenEvents(@JvmField val subject: CardPositionTracker = CardPositionTracker())
