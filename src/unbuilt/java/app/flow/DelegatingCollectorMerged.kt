// Modes 1, 3, 7 and the fall-through of app.flow.DelegatingCollector, with the constructors of 1
// and 3: kotlinx's distinct-by-key and emit-in-context collectors (their internal markers and
// thread contexts: kotlinx-coroutines' distinctUntilChangedBy and withContext's collectors, whose
// one copy is in the build), Room's query per change and Compose's transition check. They read
// those libraries' internals; nothing in the program makes them, so this stays out of the build
// (README, "Files out of the build"). The sign-in library's state savers (4, 5) are in the class.
package app.flow

import app.flow2.FlowUtils
import app.flow2.SuspendBlock
import app.state.derived.CompositionBackHandler
import app.state.derived.MutableStateHolder
import app.threading.ThreadContexts
import database.DatabaseQueries
import flow.Mapper
import kotlin.coroutines.CoroutineContext
import metro.surface.DatabaseHandle
import motion.ValueHolder
import search.SearchFilter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class DelegatingCollectorMerged(val action: Any?, val target: Any?, val payload: Any?, val mode: Int) {
    constructor(
        keySelector: Mapper,
        result: Ref.ObjectRef<Any?>,
        out: FlowCollector<Any?>,
    ) : this(result, keySelector, out, 1)

    /**
     * countOf runs once at construction, not on each emit.
     */
    constructor(out: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        ThreadContexts.countOf(context),
        SuspendBlock(out, null),
        3
    )


    suspend fun emit(value: Any?) {
        when (mode) {
            1 -> {
                val ref = action as Ref.ObjectRef<Any?>
                val key = (target as Mapper).keySelector(value)
                // Mode 1: a value is emitted only when its key differs from the last emitted key,
                // compared by equals. The UNINITIALIZED marker lets the first value through.
                if (ref.element === FlowUtils.UNINITIALIZED || ref.element != key) {
                    ref.element = key
                    val f = payload as FlowCollector<Any?>
                    f.emit(value)
                }
            }
            3 -> {
                val context = action as CoroutineContext
                val countOrElement = target
                FlowUtils.emitInContext(context, value, countOrElement, payload as SuspendBlock)
            }
            7 -> {
                // Mode 7: the value is only cast to Set. Each value re-runs the query and emits
                // its result.
                value as Set<*>
                val out = action as FlowCollector<Any?>
                out.emit(
                    DatabaseQueries.execute(target as DatabaseHandle, true, payload as SearchFilter)
                )
            }
            else -> {
                // Any other mode: false sets the holder to false, and true sets it to the block's
                // result for the current and target state.
                val e = if (value as Boolean) {
                    val block = (payload as CompositionBackHandler).value as Function2<Any?, Any?, Boolean>
                    val children = target as ValueHolder
                    block.invoke(children.currentState, children.targetState.value)
                } else {
                    false
                }
                (action as MutableStateHolder).value = e
            }
        }
    }
}
