package app.rx

import io.reactivex.Observable

/** One upstream subscription shared by all subscribers, each of whom gets the latest item first. */
fun <T : Any> Observable<T>.replayLatest(): Observable<T> = replay(1).refCount()
