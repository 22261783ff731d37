/*
 * Resolves one of five analytics and networking dependencies from a single delegate provider,
 * choosing by the index fixed at creation: three indices return the delegate's object after a
 * cast, and two wrap it in a newly built object.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.SocialBrowserReporter as ChooserMarker
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.requester.NetworkRequester
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.report.reporters.ExternalAnalyticsReporter
import dagger.internal.Provider
import okhttp3.OkHttpClient

// Passes through or builds the dependency selected by index.
class AnalyticsNetworkProvider(private val module: ProvidersModule, private val delegate: Provider<Any>, private val index: Int) : Provider<Any?> {

    override fun get(): Any? {
        // Every index other than 0 to 3, negative ones included, falls to the last branch; a
        // delegate object of the wrong type makes the cast throw ClassCastException.
        return when (index) {
            0 -> delegate.get() as ExternalAnalyticsReporter
            // A new wrapper is built on every call around whatever tracker the delegate returns at
            // that moment; the requester at index 3 is built the same way.
            1 -> ChooserMarker(delegate.get() as AnalyticsTrackerWrapper)
            2 -> delegate.get() as CommonParamsProvider
            3 -> NetworkRequester(delegate.get() as OkHttpClient)
            else -> delegate.get() as AccountSourceStore
        }
    }
}
