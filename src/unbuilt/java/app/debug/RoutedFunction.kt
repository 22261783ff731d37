package app.debug

import android.database.Cursor
import ui.mapcard.ActionFactory
import app.events.MessageType
import app.handlers.EventCallback
import app.handlers.EventMapper
import app.rx.ResultConsumer
import app.rx.ValueFunction
import app.settings.SchemeWindowActionAdapter
import app.state.StateCallback
import app.state.StateUpdater
import app.station.card.ValueMapper
import app.storage.CursorConsumer
import app.storage.CursorHandler
import app.values.UnitValue

/**
 * Hands its single argument to the wrapped callable that the case number selects.
 */
class RoutedFunction(
    private val _case_: Int,
    private val _f_: Any,
) : ResultConsumer, CursorConsumer, ValueFunction {

    /**
     * Cases 21 to 28 pick the callable type, and any other case number is treated as a
     * StateUpdater. A wrapped object of the wrong type throws ClassCastException.
     */
    override fun accept(p1: Any?) {
        when (_case_) {
            // Cases 21 and 22 run the same code, so either number works for an EventCallback.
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
     * callable's result is returned, except in cases 18, 19 and 20.
     */
    override fun apply(p1: Any?): Any? = when (_case_) {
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
            g.invoke(p1)
        }
        15 -> {
            val a = _f_ as SchemeWindowActionAdapter
            a.invoke(p1)
        }
        16 -> {
            val g = _f_ as ActionFactory
            g.invoke(p1)
        }
        17 -> {
            val g = _f_ as ActionFactory
            g.invoke(p1)
        }
        18 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
            // The mapper's result is discarded, so callers always receive UnitValue here.
            UnitValue
        }
        19 -> {
            val m = _f_ as ValueMapper
            m.invoke(p1)
            UnitValue
        }
        20 -> {
            // The argument must be a Cursor. Column 0 must hold an int count and column 1 the
            // source string.
            val query = p1 as Cursor
            val handler = _f_ as CursorHandler
            // Every row is recorded as dropped because its message is too old
            while (query.moveToNext()) {
                val count = query.getInt(0)
                val source = query.getString(1)
                handler.recordDropped(count, MessageType.MESSAGE_TOO_OLD, source)
            }
            // Callers get null once every row has been recorded.
            null
        }
        else -> {
            val a = _f_ as EventMapper
            a.invoke(p1)
        }
    }
}
