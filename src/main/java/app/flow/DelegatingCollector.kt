/*
 * A single FlowCollector whose emit behaviour is chosen by mode, with three untyped slots for that
 * mode's collaborators. Mode 0 restarts a block for each value, mode 2 drops values until a
 * predicate first fails, and mode 6 combines each value with a held latest value.
 */
package app.flow

import com.yandex.passport.internal.social.esia.ChooserMarker
import com.yandex.passport.internal.social.esia.EsiaBindPage
import com.yandex.passport.internal.ui.sloth.ebs.EbsState
import com.yandex.passport.internal.ui.sloth.ebs.EbsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

/**
 * emit casts each slot to the types its mode's constructor supplies, so a mismatched direct call
 * fails with ClassCastException, and an unknown mode throws IllegalArgumentException.
 */
class DelegatingCollector(
    val action: Any?,
    val target: Any?,
    val payload: Any?,
    val mode: Int,
) : FlowCollector<Any?> {

    /**
     * Mode 0: action is the ref to the running Job, target is the launching scope, and payload is
     * the block.
     */
    constructor(
        timerJob: Ref.ObjectRef<Any?>,
        scope: CoroutineScope,
        block: suspend (Any?) -> Unit
    ) : this(timerJob, scope, block, 0)

    /**
     * Mode 2: action is the flag set once the predicate fails, target is downstream, and payload
     * is the predicate.
     */
    constructor(
        result: Ref.BooleanRef,
        out: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean
    ) : this(result, out, predicate, 2)

    /**
     * Mode 6: action holds the latest other value, target is downstream, and payload maps (value,
     * latest) to the result.
     */
    constructor(
        holder: AtomicReference<Any?>,
        out: FlowCollector<Any?>,
        block: suspend (Any?, Any?) -> Any?
    ) : this(holder, out, block, 6)

    override suspend fun emit(value: Any?) {
        when (mode) {
            // Modes 1 (distinct by key), 3 (emit in another context), 7 (a database query per
            // change) and the rest (a composition's transition check) read kotlinx's and Compose's
            // internals; they stand, with their constructors, in DelegatingCollectorMerged.kt, out
            // of the build. Modes 4 and 5 (the sign-in library's state savers) are made by nothing.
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
                // UNDISPATCHED starts the block inside this call and runs it up to its first
                // suspension. The stored Job is what the next value cancels, and collect cancels
                // scope with an ItemCreator once the block returns.
                ref.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    scope.collect(block, value)
                }
            }
            2 -> {
                val ref = action as Ref.BooleanRef
                // Once the flag is set, values skip the predicate. For example, with the predicate
                // x < 3, inputs 1, 2, 3, 1 emit 3 and 1.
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
            4 -> {
                val state = (target as StateFlow<*>).value as ChooserMarker
                (payload as EsiaBindPage).d["KEY_STATE"] = state
                (action as FlowCollector<Any?>).emit(state.content)
            }
            5 -> {
                val state = (target as StateFlow<*>).value as EbsState
                (payload as EbsViewModel).savedStateHandle?.set("KEY_EBS_STATE", state)
                (action as FlowCollector<Any?>).emit(state)
            }
            6 -> {
                val holder = (action as AtomicReference<Any?>)
                // Values are dropped, not buffered, while the holder is empty.
                val latest = holder.get() ?: return
                val block = payload as suspend (Any?, Any?) -> Any?
                val result = block(value, latest)
                val out = target as FlowCollector<Any?>
                out.emit(result)
            }
            else -> throw IllegalArgumentException("No collector mode $mode")
        }
    }
}
