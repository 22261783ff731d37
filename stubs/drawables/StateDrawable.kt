package drawables

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/**
 * Stand-in for the layout DSL's state drawable (AndroidX's state-list drawable internals under an
 * R8 name, not public in the served appcompat): a [StateListDrawable] whose images are added to
 * [stateContainer] with their state sets ([stateContainer].stateSets) and take effect on the next
 * [onStateChange].
 */
class StateDrawable(@Suppress("UNUSED_PARAMETER") state: Any?, @Suppress("UNUSED_PARAMETER") res: Any?) : StateListDrawable() {

    val stateContainer = StateContainer()

    class StateContainer {
        internal val children = ArrayList<Drawable>()
        val stateSets = arrayOfNulls<IntArray>(16)

        /** Adds [drawable]; returns its index, where its state set goes in [stateSets]. */
        fun addChild(drawable: Drawable): Int {
            children += drawable
            return children.size - 1
        }
    }

    private var added = 0

    public override fun onStateChange(stateSet: IntArray): Boolean {
        while (added < stateContainer.children.size) {
            addState(stateContainer.stateSets[added] ?: IntArray(0), stateContainer.children[added])
            added++
        }
        return super.onStateChange(stateSet)
    }
}
