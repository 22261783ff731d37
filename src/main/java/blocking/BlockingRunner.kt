package blocking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs a suspending block to its end on the calling thread, as kotlinx.coroutines' runBlocking. */
object BlockingRunner {
    fun <T> run(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)

    /** [run] under the name the logout performer calls. */
    fun <T> execute(block: suspend CoroutineScope.() -> T): T = run(block)
}
