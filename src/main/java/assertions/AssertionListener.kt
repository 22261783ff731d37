package assertions

import app.log.Logger2
import com.yandex.runtime.FailedAssertionListener

/** R8-merged listener chosen by [kind]. Kind 4: a failed native assertion of the map runtime is logged. */
class AssertionListener(@JvmField val kind: Int) : FailedAssertionListener {
    override fun onFailedAssertion(file: String, line: Int, condition: String, message: String) {
        Logger2.logMessage("Assertion failed at %s:%d (%s): %s", file, line, condition, message)
    }
}
