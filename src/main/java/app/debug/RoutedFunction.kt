/*
 * Adapts one wrapped callable to both RxJava Consumer and Function, so a single class can serve
 * subscribe and map steps. The integer case fixed at construction decides, on every call, which
 * type the callable is cast to. accept discards the callable's result, while apply returns it. The
 * case must suit the method used: accept branches only on 21 to 28, so a case meant for apply,
 * such as 3, lands in accept's StateUpdater branch.
 */
package app.debug

import ui.mapcard.ActionFactory
import app.handlers.EventCallback
import app.handlers.EventMapper
import io.reactivex.functions.Consumer as ResultConsumer
import io.reactivex.functions.Function as ValueFunction
import app.settings.SchemeWindowActionAdapter
import app.state.StateCallback
import app.state.StateUpdater
import app.station.card.ValueMapper
import kotlin.Unit as UnitValue

/**
 * Hands its single argument to the wrapped callable that the case number selects.
 */
class RoutedFunction(
    private val _case_: Int,
    private val _f_: Any,
) : ResultConsumer<Any?>, ValueFunction<Any?, Any?> {

    /**
     * Casts run per call, so a mismatched case and callable pair throws ClassCastException only
     * when the first value arrives. Case 23 and every number outside 21 to 28 reach the
     * StateUpdater branch.
     */
    override fun accept(p1: Any?) {
        when (_case_) {
            21 -> {
                val c = _f_ as EventCallback
                c.invoke(p1)
            }
            22 -> {
                val c = _f_ as EventCallback
                c.invoke(p1)
            }
            24 -> {
                val a = _f_ as EventMapper
                a.invoke(p1)
            }
            25 -> {
                val a = _f_ as EventMapper
                a.invoke(p1)
            }
            26 -> {
                val c = _f_ as StateCallback
                c.invoke(p1)
            }
            27 -> {
                val c = _f_ as StateCallback
                c.invoke(p1)
            }
            28 -> {
                val c = _f_ as StateUpdater
                c.invoke(p1)
            }
            else -> {
                val c = _f_ as StateUpdater
                c.invoke(p1)
            }
        }
    }

    /**
     * Cases 0 to 20 pick the callable type, and any other number is treated as an EventMapper. The
     * callable's result is returned, except in cases 18 and 19. Case 20 (the data transport
     * library's dropped-events count, on a cursor) stands in RoutedFunctionMerged.kt, out of the build.
     */
    override fun apply(p1: Any): Any? = when (_case_) {
        0 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        1 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
        }
        2 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        3 -> {
            // For example, RoutedFunction(3, qm).apply("x") calls qm.invoke("x"), which picks
            // setPageId or setBlockId by qm's own case and returns that result.
            val q = _f_ as QueryMapper
            q.invoke(p1)
        }
        4 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        5 -> {
            val q = _f_ as QueryMapper
            q.invoke(p1)
        }
        6 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        7 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        8 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        9 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        10 -> {
            val d = _f_ as DebugActionMapper
            d.invoke(p1)
        }
        11 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
        }
        12 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
        }
        13 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
        }
        14 -> {
            val g = _f_ as ActionFactory
            // The argument itself is cast to Unit here and in cases 16 and 17, so any other value
            // throws ClassCastException.
            g.invoke(p1 as UnitValue)
        }
        15 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        16 -> {
            val g = _f_ as ActionFactory
            g.invoke(p1 as UnitValue)
        }
        17 -> {
            val g = _f_ as ActionFactory
            g.invoke(p1 as UnitValue)
        }
        18 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
            // Downstream therefore receives Unit whatever the mapper computes, and case 19 behaves
            // the same way.
            UnitValue
        }
        19 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
            UnitValue
        }
        else -> {
            val a = _f_ as EventMapper
            a.invoke(p1)
        }
    }
}
