/*
 * Turns a picture id into a Maybe result. loadBanner takes the lazily built session source, wraps
 * it as a Single and flat-maps its success value through a step function bound to this manager and
 * the id. The session source is created once, on the first loadBanner call, and later calls reuse
 * it. Separately, preferred scheme states are flat-mapped into a stream of their own.
 */
package advert

import app.advert.AdvertSettings
import android.util.DisplayMetrics
import app.routing.overlay.CallbackAdapter
import com.yandex.advertkit.advert.AdvertComponent
import com.yandex.advertkit.advert.MetroBannerManager
import com.yandex.advertkit.advert.MetroBannerSession
import com.yandex.mapkit.search.Search
import com.yandex.passport.internal.ui.sloth.webcard.k0_2
import app.serialization.i_2 as FunctionDispatcher
import scheme.view.SchemeComponentHolder
import io.reactivex.Scheduler
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import app.scheme2.PreferredSchemeComponentProvider
import io.reactivex.Maybe

class BannerSearchManager(
    val search: Search,
    val adDebugManager: AdvertSettings,
    val displayMetrics: DisplayMetrics,
    val advertComponent: AdvertComponent,
    val userLocationProvider: SchemeComponentHolder,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val mainThreadScheduler: Scheduler
) {

    var bannerSession: MetroBannerSession? = null
    var bannerManager: MetroBannerManager? = null

    /**
     * Its value must be a SingleSource, because loadBanner casts it. The initializer runs once and
     * the result is cached.
     */
    val sessionLazy = lazy(k0_2(27, this))

    /**
     * A maxConcurrency of Int.MAX_VALUE lets every inner source from each scheme state stay
     * subscribed at the same time.
     */
    @Suppress("UNCHECKED_CAST")
    val preferredSchemeStream = preferredSchemeComponentProvider.schemeState.flatMap(CallbackAdapter(18, FunctionDispatcher(22)) as Function<Any?, ObservableSource<Any?>>, Int.MAX_VALUE)

    @Suppress("UNCHECKED_CAST")
    fun loadBanner(id: PictureId): Maybe<Any> {
        val value = sessionLazy.value
        val single = value as SingleSource<Any>
        // If the session single errors, the returned Maybe errors too. Otherwise the step gets the
        // single's value and supplies the Maybe.
        return Single.wrap(single).flatMapMaybe(CallbackAdapter(21, SchemeStepFunction(this, 1, id)) as Function<Any, MaybeSource<Any>>)
    }
}
