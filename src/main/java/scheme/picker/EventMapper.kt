/*
 * Index 0 tests whether an update session's id matches the owner item's id; any other index maps
 * an ItemEvent to the owner itself.
 */
package scheme.picker

import chooser.event.ItemEvent
import chooser.scheme.SchemeItem
import app.scheme3.SchemeUpdateSession

class EventMapper(val owner: SchemeItem, val index: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any {
        when (index) {
            0 -> {
                p0 as SchemeUpdateSession
                return p0.id == owner.id
            }
            else -> {
                p0 as ItemEvent
                return owner
            }
        }
    }
}
