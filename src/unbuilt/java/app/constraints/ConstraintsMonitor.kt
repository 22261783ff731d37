package app.constraints

import app.controllers.ConstraintController
import app.dispatch.FlowCollectorLambda
import app.insets.InsetsSource
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Combines the flows of the controllers that apply to [spec] and passes the
 * distinct results on to [listener].
 */
class ConstraintsMonitor(
    private val controllers: ConstraintControllers,
    private val spec: InsetsSource,
    private val listener: ChooserRenderLambda
) {

    suspend fun run() {
        val relevantControllers = controllers.getControllers()
            .filter { (it as ConstraintController).isConstraintMet(spec) }
        val flows = relevantControllers
            .map { (it as ConstraintController).track(spec.constraints) }
            .toList()
            .toTypedArray()

        // Consecutive equal combined results are dropped, so the listener never sees the same
        // value twice in a row.
        DelegatingFlow(0, flows).distinctUntilChanged()
            .collect(FlowCollectorLambda(listener, 4, spec))
    }
}
