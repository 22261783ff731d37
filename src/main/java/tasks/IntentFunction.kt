package tasks

import android.content.Intent
import app.log.Logger2
import io.reactivex.functions.Function

/**
 * R8-merged function of the launcher chosen by [kind]; 4: the result of a VIEW intent's link
 * handlers, a link that none of them handled being logged with its intent.
 */
class IntentFunction(private val kind: Int, private val intent: Intent) : Function<Any, Any> {
    override fun apply(handled: Any): Any {
        if (handled != true) Logger2.logMessage("Deep link not handled: %s", intent.data)
        return Unit
    }
}
