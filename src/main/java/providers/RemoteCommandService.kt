package providers

import com.squareup.moshi.Moshi
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * One of the app graph's switching providers over a module instance, chosen by [kind]: 0, the
 * JSON adapter factory (Moshi) that the start-up config parser reads with; 1, the main thread's
 * scheduler that the ads manager and the screens' providers observe on. Each call builds or
 * returns the object anew; the graph's DoubleCheck keeps one.
 */
class RemoteCommandService(private val kind: Int, private val module: Any) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> Moshi.Builder().build()
        1 -> AndroidSchedulers.mainThread()
        else -> throw AssertionError(kind)
    }
}
