package callbacks

import android.os.SystemClock
import io.reactivex.functions.Action
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * R8-merged action chosen by [kind] on its [target] (the launcher's session callback, SwitchLambda
 * 11): 28 takes the start's elapsedRealtime into the start time; 29 clears the started flag, so the
 * next ON_START takes its own start time.
 */
class TaggedAction(private val kind: Int, private val target: Any?) : Action {
    override fun run() {
        when (kind) {
            28 -> (target as AtomicLong).set(SystemClock.elapsedRealtime())
            29 -> (target as AtomicBoolean).set(false)
            else -> throw IllegalArgumentException("No tagged action of kind $kind")
        }
    }
}
