package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.Observable

/**
 * Emits what [source] gives while [lifecycle] is between the first and second event of [events]
 * (subscribed again at each first event, disposed at each second).
 */
fun <T> observeBetween(lifecycle: Lifecycle, events: Pair<Lifecycle.Event, Lifecycle.Event>, source: () -> Observable<T>): Observable<T> =
    Observable.create<Lifecycle.Event> { emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }.filter { it == events.first || it == events.second }
        .switchMap { if (it == events.first) source() else Observable.empty() }
