package advert

import app.advert.AdvertSettings
import android.util.DisplayMetrics
import app.routing.overlay.CallbackAdapter
import com.yandex.advertkit.advert.AdvertComponent
import com.yandex.advertkit.advert.MetroBannerManager
import com.yandex.advertkit.advert.MetroBannerSession
import com.yandex.mapkit.search.Search
import com.yandex.passport.internal.ui.sloth.webcard.k0_2
import app.serialization.FunctionDispatcher
import scheme.view.SchemeComponentHolder
import io.reactivex.Scheduler
import io.reactivex.SingleSource
import app.scheme2.PreferredSchemeComponentProvider
import singles.SingleFlow

class BannerSearchManager(
    val search: Search,
    val adDebugManager: AdvertSettings,
    val displayMetrics: DisplayMetrics,
    val advertComponent: AdvertComponent,
    val userLocationProvider: SchemeComponentHolder,
    preferredSchemeComponentProvider: PreferredSchemeComponentProvider,
    val mainThreadScheduler: Scheduler
) {

    /**
     * Both start as null, and nothing in this class assigns them.
     */
    var bannerSession: MetroBannerSession? = null
    var bannerManager: MetroBannerManager? = null

    val sessionLazy = lazy(k0_2(27, this))

    /**
     * flatMap with Int.MAX_VALUE sets no limit on how many inner streams run at once.
     */
    val preferredSchemeStream = preferredSchemeComponentProvider.schemeState.flatMap(CallbackAdapter(18, FunctionDispatcher(22)), Int.MAX_VALUE)

    /**
     * Every call reads the same lazily held source and carries the id into the step applied to its
     * result.
     */
    fun loadBanner(id: PictureId): SingleFlow {
        val value = sessionLazy.value
        // A lazy value that is not a SingleSource throws ClassCastException here.
        val single = value as SingleSource<*>
        return SingleFlow(single, CallbackAdapter(21, SchemeStepFunction(this, 1, id)), 2)
    }
}
