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

    // Made on first use: StateListDrawable's constructor already calls onStateChange, before this
    // class's fields are set.
    private var container: StateContainer? = null

    val stateContainer: StateContainer
        get() = container ?: StateContainer().also { container = it }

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
        val states = container ?: return super.onStateChange(stateSet)
        while (added < states.children.size) {
            // Counted first: addState calls onStateChange again.
            val index = added++
            addState(states.stateSets[index] ?: IntArray(0), states.children[index])
        }
        return super.onStateChange(stateSet)
    }
}
