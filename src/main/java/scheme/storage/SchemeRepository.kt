/*
 * Holds the database holder, scheme entry, and main-thread and IO schedulers. It also holds a
 * state built lazily on first access of lazyState.value, whose initializer is handed this
 * repository.
 */
package scheme.storage

import app.metro.scheme2.SchemeEntry
import initializers.LazyInitializer
import io.reactivex.Scheduler

class SchemeRepository(val dao: DatabaseHolder,
                       val scheme: SchemeEntry, val mainThreadScheduler: Scheduler,
                       val ioScheduler: Scheduler) {
  val lazyState = lazy(LazyInitializer(5, this))

}
