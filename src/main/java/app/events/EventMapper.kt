package app.events

import promo.feed.BottomSheetState

/**
 * The promo feed's mappers of its card's positions; [kind] picks one. 14: whether the card is
 * hidden (the feed then closes); 15: the position itself; 28: a schedule's boundary reached
 * (the timer's tick, PromoFeedDispatcher 28) becomes Unit.
 */
class EventMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        14 -> p1 == BottomSheetState.HIDDEN
        15 -> p1 as BottomSheetState
        28 -> Unit
        else -> throw AssertionError(kind)
    }
}
