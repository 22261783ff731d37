package app.value

import io.reactivex.Observable

/**
 * The latest value of a stream, readable at any time: the stream is subscribed when the holder is
 * made and stays subscribed. current() is null until the first value.
 */
class ValueHolder<T : Any>(source: Observable<T>) {
    @Volatile
    private var latest: T? = null

    init {
        source.subscribe { latest = it }
    }

    fun current(): T? = latest
}
