package app.external

import android.view.MotionEvent
import app.parcel.states.EmptyInfoRoute
import app.scheme.mode.SchemeModeChange
import app.scheme.mode.SchemeModeType
import app.scheme5.SchemeViewState
import route.ad.overtop.OverTopBannerViewState

/**
 * Each mapperType casts its input to the type that mode expects. A wrong input type throws
 * ClassCastException. Modes 0-2, 5, 8-12, 17-20 and the route fall-through, which nothing in the program
 * makes (FunctionRefDispatcher's mappers 17-21 are another merged class), stand in
 * StateMapperUncreated.kt, out of the build.
 */
class StateMapper(val mapperType: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (mapperType) {
        3 -> {
            val event = input as MotionEvent
            // The event is recycled here, so the caller must not use it afterwards. The result is
            // just Unit.
            event.recycle()
            Unit
        }
        13 -> (input as SchemeViewState).route != null
        14 -> (input as Collection<*>) as Iterable<*>
        15 -> (input as SchemeModeChange).type == SchemeModeType.ROUTING
        // The scheme screen's state with no picked station (the build's empty pick).
        16 -> (input as SchemeViewState).copy(pickedStation = EmptyInfoRoute())
        // Modes 4, 6 and 7 are identical: each hides the over-top banner by copying the state with
        // shown false.
        4 -> (input as OverTopBannerViewState).copy(shown = false)
        6 -> (input as OverTopBannerViewState).copy(shown = false)
        7 -> (input as OverTopBannerViewState).copy(shown = false)
        else -> throw IllegalArgumentException("No state mapper of type $mapperType")
    }
}
