package com.yandex.passport.internal.di.module

import advert.BannerSearchManager
import android.util.DisplayMetrics
import app.advert.AdvertSettings
import app.scheme2.PreferredSchemeComponentProvider
import com.yandex.advertkit.advert.AdvertComponent
import com.yandex.mapkit.search.Search
import io.reactivex.Scheduler
import javax.inject.Provider
import scheme.view.SchemeComponentHolder

/**
 * The app graph's factory of the scheme's banner search manager (R8 put it under the sign-in
 * library's package): get() builds it from the graph's objects, in its constructor's order. Each
 * call builds a new manager; the graph's DoubleCheck keeps one.
 */
class m_2(
    private val search: Provider<*>,
    private val adDebugManager: Provider<*>,
    private val displayMetrics: Provider<*>,
    private val advertComponent: Provider<*>,
    private val userLocationProvider: Provider<*>,
    private val preferredSchemeComponentProvider: Provider<*>,
    private val mainThreadScheduler: Provider<*>,
) : dagger.internal.Provider<Any> {
    override fun get(): Any = BannerSearchManager(
        search.get() as Search,
        adDebugManager.get() as AdvertSettings,
        displayMetrics.get() as DisplayMetrics,
        advertComponent.get() as AdvertComponent,
        userLocationProvider.get() as SchemeComponentHolder,
        preferredSchemeComponentProvider.get() as PreferredSchemeComponentProvider,
        mainThreadScheduler.get() as Scheduler,
    )
}
