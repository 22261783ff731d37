package metro.surface

import app.scheme3.ErrorUpdater
import app.scheme3.ProgressUpdater
import app.scheme3.SchemeUpdateManager
import com.yandex.metrokit.Progress

/**
 * Bound function reference whose [invoke] routes to one of several targets,
 * chosen by [caseIndex].
 */
class FunctionRefDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Each case casts input and receiver to the types that case expects, so a mismatch throws
     * ClassCastException. Cases that only have side effects return Unit.
     */
    override fun invoke(input: Any?): Any? {
        val unit: Unit = Unit

        when (caseIndex) {
            1 -> {
                val progress: Progress = input as Progress
                // Progress is forwarded to the state store as an update action. Nothing is
                // returned besides Unit.
                return unit.also { (receiver as SchemeUpdateManager).stateStore.updateAtomically(ProgressUpdater(progress)) }
            }
            2 -> {
                val error: Throwable = input as Throwable
                // The error is forwarded to the state store rather than rethrown.
                return unit.also { (receiver as SchemeUpdateManager).stateStore.updateAtomically(ErrorUpdater(error)) }
            }
            // The cases that nothing in the program creates stand in
            // FunctionRefDispatcherUncreated.kt, out of the build.
            else -> throw IllegalArgumentException("No case $caseIndex")
        }
    }
}
