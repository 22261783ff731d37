package A

import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged flow collector of the bouncer's middlewares, whose suspended emits the
 * `model/middleware/EmitContinuation*` frames resume. Only its emit is called; no built file makes
 * one.
 */
interface StateCollector : FlowCollector<Any?>
