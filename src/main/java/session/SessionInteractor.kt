package session

import io.reactivex.Observable
import lifecycle.GlobalLifecycle

/**
 * The app's usage-session metrics: the start times each launcher session from its lifecycle
 * events ([lifecycle]), and reports its length when the session stops.
 *
 * The report's inputs ([statusStream], [eventStream], [combinedSource], [flagReader]) come from
 * sources that are not in the tree, and the graph hands in only [lifecycle]: they complete empty,
 * so the stop's task completes and no report is sent.
 */
class SessionInteractor(val lifecycle: GlobalLifecycle) {
    val statusStream: Observable<Any> = Observable.empty()
    val eventStream: Observable<Any> = Observable.empty()
    val combinedSource = Source(Observable.empty())
    val flagReader = FlagReader()

    class Source(val stream: Observable<Any>)

    class FlagReader {
        val flags = Flags()

        fun observe(flag: Int): Observable<Any> = Observable.empty()
    }

    class Flags {
        val firstFlag = 0
        val secondFlag = 1
        val thirdFlag = 2
    }
}
