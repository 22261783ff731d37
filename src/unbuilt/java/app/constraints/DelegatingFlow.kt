/*
 * Adapts several kinds of source to one Flow. collect dispatches on kind: it combines an array of
 * flows, forwards a state or shared source through an indexed collector, or runs a suspend block
 * against a wrapped collector.
 */
package app.constraints

import app.dispatch.FlowCollectorLambda
import app.flow.MutableState
import app.flow.SharedFlowSource
import app.flow.StateFlowHolder
import app.flow.StationLabelState
import app.flow.options.FlowOptions
import app.flow2.CompletableMapper
import bouncer.middleware.IndexedMiddlewareCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow whose collection behaviour is chosen by [kind].
 */
class DelegatingFlow(private val kind: Int, private val delegate: Any?) :
    Flow<Any?> {
    /**
     * Stores the block as the delegate under kind 4, where collect casts it back and calls it with
     * a ChooserMarker.
     */
    constructor(block: suspend (ChooserMarker) -> Unit) : this(4, block)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val sources = delegate as Array<Flow<Any?>>
                // The same sources array goes both into the TaskAction and in as the combine
                // inputs.
                CompletableMapper.combine(
                    action = TaskAction(0, sources),
                    options = FlowOptions(3, null, 2),
                    target = collector,
                    sources = sources
                )
            }

            // Kinds 1 and 2 and the fallback branch differ only in the source type and in the
            // index given to IndexedMiddlewareCollector: 1, 2 and 4.
            1 -> (delegate as StationLabelState).collect(IndexedMiddlewareCollector(collector, 1))
            2 -> (delegate as MutableState).collect(IndexedMiddlewareCollector(collector, 2))
            3 -> {
                // Starts with a null element and is handed to the kind-6 FlowCollectorLambda
                // together with the downstream collector.
                val newContentHeight = Ref.ObjectRef<Any?>()
                (delegate as StateFlowHolder).collect(
                    FlowCollectorLambda(
                        newContentHeight,
                        6,
                        collector,
                    ),
                )
            }

            4 -> {
                // The wrapper is released whether the block completes or fails.
                val wrapped = ChooserMarker(collector, currentCoroutineContext())
                try {
                    (delegate as suspend (ChooserMarker) -> Unit).invoke(wrapped)
                } finally {
                    wrapped.releaseIntercepted()
                }
            }

            else -> {
                (delegate as SharedFlowSource).collect(IndexedMiddlewareCollector(collector, 4))
                // Any kind other than 0 to 4 reaches this branch, and the delegate is cast to
                // SharedFlowSource.
                Unit
            }
        }
    }
}
