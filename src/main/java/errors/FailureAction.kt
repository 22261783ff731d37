package errors

import app.log.Logger2

/** R8-merged failure callback chosen by [kind]; 27: the start-up metrics chain logs its error. */
class FailureAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        Logger2.logThrowable(p1 as Throwable)
        return Unit
    }
}
