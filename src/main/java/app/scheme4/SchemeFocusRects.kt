/*
 * Adds focus-rect entries to a use case's shared relay list without losing concurrent additions,
 * and returns a Disposable that removes the entry. The relay value is read, a new list is built,
 * and the value is swapped only if it is still the one that was read. Otherwise the loop retries
 * with the fresher list.
 */
package app.scheme4

import com.jakewharton.rxrelay2.BehaviorRelay
import app.focus.FocusRectSource
import focus.FocusRectType as FocusRectProvider
import focus.InternalFocusRectSubtrahend
import focus.SchemeFocusRectUseCase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import android.graphics.Rect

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

            schemeFocusRectUseCase: SchemeFocusRectUseCase, focusedStationID: Observable<*>, fallbackRect: FocusRectProvider

        ): Disposable
        {

            // replay(1).refCount() lets every subscriber of the entry share one upstream
            // subscription and gives late subscribers the latest value. The cast is unchecked, so
            // element types are not verified here.
            val entry = InternalFocusRectSubtrahend(

                @Suppress("UNCHECKED_CAST")
                (focusedStationID.replay(1).refCount() as Observable<List<Rect>>), fallbackRect

            )

            val focusRects = schemeFocusRectUseCase.focusRects

            while (true)
            {
                val current = focusRects.value

                // A new list is built rather than the current one being mutated, so the relay
                // emits a distinct value that the identity checks below can compare.
                val targetFocusStations = (current as List<*>) + entry

                // This check runs without the lock and restarts early when the list has already
                // changed; the check under the lock is the one that decides.
                if (focusRects.value !== current)
                {
                    continue
                }

                // Re-check under the lock: another writer may have replaced the list meanwhile.
                val applied = synchronized(focusRects)
                {

                    if (focusRects.value === current)
                    {

                        (focusRects as BehaviorRelay<Any>).accept(targetFocusStations)
                        true

                    }
                    else
                    {
                        false
                    }
                }

                // The loop ends only after a successful swap. Under contention it retries on the
                // newest list, so additions by writers that also lock focusRects are kept.
                if (applied)
                {
                    // Disposables.fromAction runs its action at most once, so disposing twice
                    // removes the entry only once.
                    return Disposables.fromAction { schemeFocusRectUseCase.remove(entry) }
                }
            }
        }
    }
}
