package app.flow

import app.flow2.FlowUtils
import app.flow2.SuspendBlock
import app.state.derived.CompositionBackHandler
import app.state.derived.MutableStateHolder
import app.threading.ThreadContexts
import com.yandex.passport.internal.social.esia.C_2
import com.yandex.passport.internal.social.esia.N_2
import com.yandex.passport.internal.ui.sloth.ebs.T_2
import com.yandex.passport.internal.ui.sloth.ebs.i0_2
import database.DatabaseQueries
import flow.Mapper
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import metro.surface.DatabaseHandle
import motion.ValueHolder
import search.SearchFilter
import java.util.concurrent.atomic.AtomicReference

/**
 * One collector serves several operators. Mode decides how action, target and payload are cast in
 * emit, so the fields must be set as the matching constructor sets them.
 */
class DelegatingCollector(
    val action: Any?,
    val target: Any?,
    val payload: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    constructor(
        timerJob: Ref.ObjectRef<Any?>,
        scope: CoroutineScope,
        block: suspend (Any?) -> Unit
    ) : this(timerJob, scope, block, 0)

    constructor(
        keySelector: Mapper,
        result: Ref.ObjectRef<Any?>,
        out: FlowCollector<Any?>,
    ) : this(result, keySelector, out, 1)

    constructor(
        result: Ref.BooleanRef,
        out: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(result, out, predicate, 2)

    /**
     * countOf runs once at construction, not on each emit.
     */
    constructor(out: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        ThreadContexts.countOf(context),
        SuspendBlock(out, null),
        3
    )

    constructor(
        holder: AtomicReference<Any?>,
        out: FlowCollector<Any?>,
        block: suspend (Any?, Any?) -> Any?
    ) : this(holder, out, block, 6)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Mode 0: the previous job is cancelled and joined before the next block starts, so at
            // most one block runs at a time.
            0 -> {
                val ref = action as Ref.ObjectRef<Any?>
                val job = ref.element as Job?
                if (job != null) {
                    job.cancel(ItemCreator())
                    job.join()
                }
                val block = payload as suspend (Any?) -> Unit
                val scope = target as CoroutineScope
                // With UNDISPATCHED, the block runs up to its first suspension before emit
                // returns.
                ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    scope.collect(block, value)
                }
            }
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
            2 -> {
                val ref = action as Ref.BooleanRef
                // Mode 2: values are dropped while predicate returns true. From the first value
                // that fails it, every value is passed on without testing.
                if (!ref.element) {
                    val predicate = payload as suspend (Any?) -> Boolean
                    if (!predicate(value)) {
                        ref.element = true
                        val out = target as FlowCollector<Any?>
                        out.emit(value)
                    }
                } else {
                    val out = target as FlowCollector<Any?>
                    out.emit(value)
                }
            }
            3 -> {
                val context = action as CoroutineContext
                val countOrElement = target
                FlowUtils.emitInContext(context, value, countOrElement, payload as SuspendBlock)
            }
            4 -> {
                // Modes 4 and 5: the state is stored in the map before anything is emitted.
                val state = (target as F3.c_2).value as C_2
                (payload as N_2).d["KEY_STATE"] = state
                (action as FlowCollector<Any?>).emit(state.c)
            }
            5 -> {
                val state = (target as F3.c_2).value as T_2
                (payload as i0_2).e["KEY_EBS_STATE"] = state
                (action as FlowCollector<Any?>).emit(state)
            }
            6 -> {
                val holder = (action as AtomicReference<Any?>)
                // Mode 6: values that arrive before holder has a value are dropped.
                val latest = holder.get() ?: return
                val block = payload as suspend (Any?, Any?) -> Any?
                val result = block(value, latest)
                val out = target as FlowCollector<Any?>
                out.emit(result)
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
