package app.metro.main.common.action

import io.reactivex.Observable

/** What a user does on an older-version view. */
interface ViewAction

/** A view that emits its user's actions of type [A]. */
interface ActionSource<A : ViewAction> {
    fun observeActions(): Observable<ViewAction>
}
