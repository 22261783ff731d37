package app.holder

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * A state store: holds the latest [value], hands each change to [changes]' observers (the latest at
 * once on subscription) and replaces the value atomically through [updateAtomically].
 */
class TaggedHolder<T : Any>(val relay: BehaviorRelay<T>) {
    constructor(initial: T) : this(BehaviorRelay.createDefault(initial))

    val value: T
        get() = relay.value!!

    val changes: Observable<T>
        get() = relay

    /** The value under the name the scheme screen's steps read it by (SchemeFunctionDispatcher). */
    fun current(): T = value

    /** The relay that holds the latest value (app.scheme.stationselection.ActionMapper's last kind). */
    fun latest(): BehaviorRelay<T> = relay

    /** Puts [update]'s result for the current value in its place; concurrent updates run one at a time. */
    fun updateAtomically(update: (T) -> T): T = synchronized(this) {
        update(value).also { relay.accept(it) }
    }

    /** The same update on an untyped function (DeferredAction 26 hands one in). */
    @Suppress("UNCHECKED_CAST")
    fun update(update: (Any?) -> Any?): T = updateAtomically(update as (T) -> T)
}
