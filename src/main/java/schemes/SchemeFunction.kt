package schemes

import app.di3.SchemeHolder
import app.metro.scheme2.SchemeEntry
import app.routing.overlay.CallbackAdapter
import app.scheme.stationselection.SchemeDependencies
import app.scheme.stationselection.SchemeFilterFunction
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * The scheme's merged lambdas (R8 joined them in one class); [kind] picks the body and [target] is
 * what it holds. Kind 16 is app.scheme.stationselection.SchemeStateHolder's: each scheme
 * component that the preferred provider gives becomes the pick of the station nearest to the user
 * once they are located (the first nearest-stations list, nearest first), through the holder's
 * SchemeFilterFunction. Kind 14 (app/ad/screen/DispatchTask 22's filter, holding nothing)
 * passes a scheme that is on the device (its summary's isLocal): a guess from the filter's place
 * before the first scheme is taken.
 */
class SchemeFunction(private val kind: Int, private val target: Any? = null) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        16 -> (p1 as SchemeHolder).schemeInfoService().nearestStations().filter { it.isNotEmpty() }.firstElement()
            .map { it.first() }
            .flatMapCompletable(CallbackAdapter(27, SchemeFilterFunction(target as SchemeDependencies, 1)) as Function<Any, CompletableSource>)
        14 -> (p1 as SchemeEntry).scheme.summary.isLocal
        else -> throw IllegalArgumentException("No scheme function of kind $kind")
    }
}
