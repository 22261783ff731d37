package session

import io.reactivex.functions.Action

/**
 * R8-merged action on the usage session's [interactor], chosen by [kind]. 0 runs when the launcher
 * stops (SwitchLambda 11); which of the interactor's members it touched is not in the tree, so it
 * does nothing yet.
 */
class SessionAction(private val kind: Int, private val interactor: SessionInteractor) : Action {
    override fun run() {
        if (kind != 0) throw IllegalArgumentException("No session action of kind $kind")
    }
}
