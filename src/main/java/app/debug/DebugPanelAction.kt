/*
 * Maps a numeric action id to one debug-menu effect, run when the instance is invoked with Unit.
 * Ids 0 to 2 act at once: they move a stored instant back, hand an exception to the thread's
 * handler, or call abort. Any other id only builds a Completable, and its actions run when a
 * caller subscribes to it.
 */
package app.debug

import app.callable.IndexedCallable
import io.reactivex.Completable
import java.lang.Math.multiplyExact
import org.joda.time.Duration
import org.joda.time.Instant
import ru.yandex.metro.utils.android.posix.Posix

internal class DebugPanelAction(
        private val owner: DebugMenuComponent,
        private val actionId: Int,
) : (Unit) -> Any {

    /**
     * Returns whatever the chosen branch yields: the setPreference result, Unit, or, for any id
     * outside 0 to 2, a Completable that has not yet been subscribed.
     */
    override fun invoke(it: Unit): Any {
        return when (actionId) {
            0 -> {
                // Stores an instant one week in the past.
                val instant = Instant()
                val newInstant =
                        instant.withDurationAdded(Duration(multiplyExact(86400000, 7L)), -1)
                owner.preferenceProvider.run {
                    setPreference(defaultPreferences.lastShownInstant, newInstant)
                }
            }
            1 -> {
                with(Thread.currentThread()) {
                    // The !! throws NullPointerException when the thread has no handler set;
                    // otherwise the handler receives the exception directly, without it being
                    // thrown.
                    uncaughtExceptionHandler!!.uncaughtException(
                            this,
                            RuntimeException("Congratulations! You crashed me intentionally!"),
                    )
                }
            }
            2 -> {
                Posix.instance.abort()
            }
            3 -> {
                Completable.fromAction(ExperimentMenuAction(owner, 2))
            }
            4 -> {
                // andThen runs the second action only after the first completes without error.
                Completable.fromAction(IndexedCallable(17, owner.debugPreferences))
                        .andThen(Completable.fromAction(ExperimentMenuAction(owner, 0)))
            }
            else -> {
                Completable.fromAction(ExperimentMenuAction(owner, 1))
            }
        }
    }
}
