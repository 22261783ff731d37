package app.external

import io.reactivex.Completable

/** Brings the scheme screen back to its start state (the navigation's SchemeResetterImpl). */
interface SchemeResetter {
    fun reset(): Completable
}
