package metrics

import io.reactivex.functions.Action

/**
 * R8-merged metrics action chosen by [kind]. 2 runs first when the launcher stops (SwitchLambda
 * 11); it takes no argument and what it acted on is not in the tree, so it does nothing yet.
 */
class MetricAction(private val kind: Int) : Action {
    override fun run() {
        if (kind != 2) throw IllegalArgumentException("No metric action of kind $kind")
    }
}
