package lifecycle

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide relay of the launcher's lifecycle events: the activity feeds [subject] while it lives
 * and keeps that subscription in [disposable], so that a new activity can tell whether the last
 * one was destroyed.
 */
class GlobalLifecycle {
    var disposable: Any = Disposables.disposed()
    val subject: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    /** The launcher's lifecycle events, from the start's subscription on. */
    val started: Observable<Any>
        get() = subject.hide()
}
