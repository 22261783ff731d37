package callables

import java.util.concurrent.Callable

/**
 * R8-merged Callable; [kind] picks what it calls. Kind 5 (the sign-in library's legacy
 * AsyncTask.fromRunnable) runs a Runnable and gives no value. Kind 4, an executor task's body
 * (legacy/lx/ExecutorTask), reads that task chain, which is out of the build: it waits in
 * CallableWrapperUnbuilt.kt and rejoins this `when` with it.
 */
class CallableWrapper(@JvmField val kind: Int, @JvmField val target: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        5 -> {
            (target as Runnable).run()
            null
        }
        else -> throw IllegalStateException("Unknown kind $kind")
    }
}
