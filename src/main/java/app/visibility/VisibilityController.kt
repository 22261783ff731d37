package app.visibility

import io.reactivex.Observable

/**
 * Whether a part of the scheme screen is shown, as a stream of [changes], each value once until it
 * changes (SchemeStepFunction kind 15 reads it).
 */
class VisibilityController(private val changes: Observable<Boolean>) {
    fun observe(): Observable<Boolean> = changes.distinctUntilChanged()
}
