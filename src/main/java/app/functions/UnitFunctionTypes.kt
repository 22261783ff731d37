package app.functions

import android.view.View
import kotlin.coroutines.Continuation

// Kind 0 disables a view, kinds 1 and 2 force a lazy value, kind 3 and up resume a suspended caller
// (gaps of UnitFunction, under the names it reads).

/** The view that kind 0 disables. */
typealias ChooserLocaleLambda = View

/** The lazy value that kinds 1 and 2 force. */
typealias ItemCreator = Lazy<*>

/** The suspended caller that kind 3 and up resume. */
typealias ChooserContinuation = Continuation<Unit>

/** What kinds 1 and 2 answer, whatever the forced value is. */
object ItemResults {
    @JvmField
    val fallback: Any = Unit
}

/** Resumes [continuation] with Unit and answers Unit. */
object CompletableMapper {
    fun resolve(continuation: ChooserContinuation): Any {
        continuation.resumeWith(Result.success(Unit))
        return Unit
    }
}
