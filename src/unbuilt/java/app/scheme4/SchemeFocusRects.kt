package app.scheme4

import com.jakewharton.rxrelay2.BehaviorRelay
import app.focus.FocusRectSource
import focus.FocusRectType as FocusRectProvider
import focus.InternalFocusRectSubtrahend
import app.focusrect.SchemeFocusRectUseCase

abstract class SchemeFocusRects
{

    companion object
    {

        @JvmField
        val defaultFocusRect: FocusRectSource = FocusRectSource(4)

        @JvmField
        val fallbackFocusRect: FocusRectSource = FocusRectSource(5)

        /**
         * Adds a focus rect to the use case's list and returns a handle that removes it again.
         */
        @JvmStatic
        fun createSchemeFocusRect(

            schemeFocusRectUseCase: SchemeFocusRectUseCase, focusedStationID: bb.H0_2, fallbackRect: FocusRectProvider

        ): Qa.a_2
        {

            val entry = InternalFocusRectSubtrahend(

                M4.c_2.F(focusedStationID), fallbackRect

            )

            val focusRects: l5.i_2 = schemeFocusRectUseCase.focusRects

            // The new list is built from a snapshot outside the lock and set only if the list is
            // unchanged; otherwise this retries, so concurrent adds are never lost.
            while (true)
            {
                val current = focusRects.H()

                // Builds a new list; the snapshot itself is left unmodified.
                val targetFocusStations = (current as List<*>) + entry

                // Cheap check before locking: a stale snapshot retries without taking the lock.
                if (focusRects.H() !== current)
                {
                    continue
                }

                // Re-check under the lock: another writer may have replaced the list meanwhile.
                val applied = synchronized(focusRects)
                {

                    if (focusRects.H() === current)
                    {

                        (focusRects.c as BehaviorRelay<Any>).accept(targetFocusStations)
                        true

                    }
                    else
                    {
                        false
                    }
                }

                if (applied)
                {
                    // The handle removes this same entry instance.
                    return Qa.a_2({ schemeFocusRectUseCase.remove(entry) })
                }
            }
        }
    }
}
