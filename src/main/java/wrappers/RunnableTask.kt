package wrappers

import advert.AuditPixelHolder
import android.content.Intent
import app.log.Logger2
import io.reactivex.functions.Action
import java.util.concurrent.Callable

/**
 * R8-merged task of the launcher chosen by [kind]: 1, a VIEW intent without a link, which is only
 * logged; 26, the ad audit pixel logger stopped when the launcher pauses (it is started on resume).
 */
class RunnableTask(private val kind: Int, private val target: Any) : Callable<Any>, Action {
    override fun call(): Any {
        when (kind) {
            1 -> Logger2.logMessage("View intent without a link: %s", target as Intent)
            else -> (target as AuditPixelHolder).auditPixelLogger?.stop()
        }
        return Unit
    }

    override fun run() {
        call()
    }
}
