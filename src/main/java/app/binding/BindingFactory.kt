package app.binding

import android.app.Application
import javax.inject.Provider
import lifecycle.PassportProvider

/**
 * One of the app graph's switching providers: get() builds the binding chosen by [kind] from the
 * application in [application] and [source]'s object. 0: the sign-in library's entry over its API
 * object; 3: the store of the map SDK's delivered experiment values (kf.ExperimentsStorage), over
 * the SDK's UI experiments provider, whose stand-in delivers none. Each call builds a new object;
 * the graph's DoubleCheck keeps one.
 */
class BindingFactory(private val application: Provider<*>, private val source: Provider<*>, private val kind: Int) :
    dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        0 -> PassportProvider(application.get() as Application, source.get())
        3 -> kf.ExperimentsStorage(application.get() as Application)
        else -> throw AssertionError(kind)
    }
}
