package rx

import io.reactivex.Observable

/** The values after the current one that differ from the one before: the stream's changes. */
fun <T> Observable<T>.changes(): Observable<T> = distinctUntilChanged().skip(1)
