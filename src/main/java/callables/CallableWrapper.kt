package callables

import com.yandex.passport.legacy.lx.AsyncTask
import java.util.concurrent.Callable

/**
 * R8-merged Callable; [kind] picks what it calls. Kind 4 is an executor task's body
 * (legacy/lx/ExecutorTask): it computes that task chain. Kind 5 (the sign-in library's legacy
 * AsyncTask.fromRunnable) runs a Runnable and gives no value.
 */
class CallableWrapper(@JvmField val kind: Int, @JvmField val target: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        4 -> (target as AsyncTask).compute()
        5 -> {
            (target as Runnable).run()
            null
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
