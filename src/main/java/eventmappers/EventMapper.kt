package eventmappers

import android.view.MotionEvent
import app.gesture.Scrolling

/**
 * The scheme view's stateless gesture mappers; [kind] picks one. 1: a scroll event as the pair
 * (where the gesture began, where it is now) that the scroll's scan starts from; 2: the scan's pair
 * as its latest event; 3: a touch event's key (action and position), so repeats of one touch drop.
 */
class EventMapper(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> (p1 as Scrolling).let { Pair(it, it) }
        2 -> (p1 as Pair<*, *>).second
        3 -> (p1 as MotionEvent).let { Triple(it.actionMasked, it.x, it.y) }
        else -> throw AssertionError(kind)
    }
}
