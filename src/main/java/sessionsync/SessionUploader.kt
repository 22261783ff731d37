package sessionsync

import io.reactivex.Observable

/**
 * What sends a session's values (advert.SchemeStepFunction 20); nothing in the project makes one.
 */
interface SessionUploader {
    /** Sends one value; emits the pair of its key and the answer (a guess: only kind 20 reads it). */
    fun upload(value: Any?): Observable<Pair<Any?, Any?>>
}
