package permissionstate

import app.permission.Permission
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * The app's permission state: each permission's last known grant by name. [bus] hands every new
 * state (the latest at once) to the launcher, which asks the user for the location permission
 * while the state has no entry for it; [state] takes the answers.
 */
class PermissionsViewModel {
    val bus = Bus()
    val state = State(bus)

    class Bus {
        val subject: Subject<Any> =
            BehaviorSubject.createDefault<Any>(HashMap<String, Permission>()).toSerialized()
    }

    class State(private val bus: Bus) {
        private var permissions: Any = HashMap<String, Permission>()

        /** Each state, the latest at once (the scheme screen's first-run step reads it). */
        val relay: Observable<Any> get() = bus.subject

        /** Replaces the state with [reducer]'s result for it and posts that to the bus. */
        fun update(reducer: (Any?) -> Any?) = synchronized(this) {
            permissions = reducer(permissions)!!
            bus.subject.onNext(permissions)
        }
    }
}
