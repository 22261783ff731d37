package app.settings

import app.background.DispatchBackgroundService
import app.dispatch5.ActionDispatcher
import app.events.EventFunction
import app.query.QueryFunction
import app.sources.DefaultSourceFunction
import app.sources.ResultSourceFunction
import app.sources.SourceFunction
import app.sources.StreamSourceFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// Wraps a function object as a consumer, mapper or predicate; kind selects the type of target.
// The data transport library's request sender that R8 merged into this class stands in
// FunctionAdapterMerged.kt, out of the build.
class FunctionAdapter : Consumer<Any?>, Function<Any, Any>, Predicate<Any> {
    @JvmField
    val target: Any?

    @JvmField
    val kind: Int

    /**
     * kind has to match the target type expected by whichever method gets called; a mismatch fails
     * with ClassCastException at call time, not here.
     */
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Only kinds 0, 7 and 22 are distinct; every other kind is treated as a
     * DispatchBackgroundService.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> (target as DispatchBackgroundService).invoke(o)
            7 -> (target as ActionDispatcher).invoke(o)
            22 -> (target as EventFunction).invoke(o)
            else -> (target as DispatchBackgroundService).invoke(o)
        }
    }

    /**
     * Kinds not listed fall through to DefaultSourceFunction, so an unknown kind fails only if the
     * target is of another type.
     */
    override fun apply(o: Any): Any {
        return when (kind) {
            1 -> (target as AccountItemLayoutUtils).invoke(o)
            2 -> (target as AccountItemLayoutUtils).invoke(o)
            3 -> (target as AccountItemLayoutUtils).invoke(o)
            4 -> (target as AccountItemLayoutUtils).invoke(o)
            5 -> (target as DispatchBackgroundService).invoke(o)
            9 -> (target as QueryFunction).invoke(o)
            10 -> (target as DispatchBackgroundService).invoke(o)
            11 -> (target as QueryFunction).invoke(o)
            12 -> (target as EventFunction).invoke(o)
            15 -> (target as QueryFunction).invoke(o)
            16 -> (target as DispatchBackgroundService).invoke(o)
            18 -> (target as StreamSourceFunction).invoke(o)
            21 -> (target as EventFunction).invoke(o)
            24 -> (target as EventFunction).invoke(o)
            27 -> (target as ResultSourceFunction).invoke(o)
            28 -> (target as SourceFunction).invoke(o)
            else -> (target as DefaultSourceFunction).invoke(o)
        }
    }

    /**
     * The target's result is cast to Boolean; a non-Boolean result throws ClassCastException.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            6 -> (target as QueryFunction).invoke(o) as Boolean
            8 -> (target as DispatchBackgroundService).invoke(o) as Boolean
            13 -> (target as QueryFunction).invoke(o) as Boolean
            14 -> (target as QueryFunction).invoke(o) as Boolean
            19 -> (target as DispatchBackgroundService).invoke(o) as Boolean
            20 -> (target as DispatchBackgroundService).invoke(o) as Boolean
            23 -> (target as DispatchBackgroundService).invoke(o) as Boolean
            else -> (target as DispatchBackgroundService).invoke(o) as Boolean
        }
    }
}
