package ui

import com.bumptech.glide.load.data.DataFetcher
import java.io.InputStream
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

internal class DelegatingFunction(
    private val delegate: DataFetcher.DataCallback<in InputStream>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(response: Any?) {
        // Mode 0 expects an Optional result; any other mode expects a Throwable.
        when (mode) {
            0 -> {
                // A None result is reported as ResourceNotFoundException instead of a stream.
                when (val result = response as Optional<*>) {
                    is Some<*> -> delegate.onDataReady(result.value as InputStream)
                    is None -> delegate.onLoadFailed(N5.ResourceNotFoundException())
                }
            }
            else -> delegate.onLoadFailed(RuntimeException(response as Throwable))
        }
    }
}
