package ui

import java.io.InputStream

internal class DelegatingFunction(
    private val delegate: K3.d_2<in InputStream>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // Mode 0 expects an M4.b_2 result; any other mode expects a Throwable.
        when (mode) {
            0 -> {
                // An M4.a_2 result is reported as ResourceNotFoundException instead of a stream.
                when (val result = response as M4.b_2<*>) {
                    is M4.d_2<*> -> delegate.q(result.a as InputStream)
                    is M4.a_2 -> delegate.e(N5.ResourceNotFoundException())
                }
            }
            else -> delegate.e(RuntimeException(response as Throwable))
        }
    }
}
