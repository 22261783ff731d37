package app.scheme

import android.content.Intent
import app.broadcast.BroadcastSource

/** R8-merged lambdas, chosen by [kind]; 19: a broadcast read by its source. */
class SchemeLambda(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        19 -> (captured as BroadcastSource).read(input as Intent)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
