package app.ui.lifecycle2

import io.reactivex.Observable

/**
 * The items of [source] while the lifecycle is between the pair's first event and its second:
 * [source] is subscribed anew at each first event (e.g. ON_START) and disposed at the second (e.g.
 * ON_STOP); the events in between change nothing.
 */
fun <E : Any, T : Any> Observable<*>.between(events: Pair<E, E>, source: () -> Observable<T>): Observable<T> =
    filter { it == events.first || it == events.second }
        .distinctUntilChanged()
        .switchMap { if (it == events.first) source() else Observable.empty() }
