package reactive

import io.reactivex.Observable

/**
 * Shares one subscription to this stream among all subscribers and replays its latest value to
 * each new one; the upstream is dropped when the last subscriber leaves.
 */
fun <T> Observable<T>.shareReplay(): Observable<T> = replay(1).refCount()
