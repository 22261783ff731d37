/*
 * Builds one of three services on each get(): an analytics tracker, an analytics helper or a sync
 * scheduler, chosen by the id fixed at construction. Only the context slot is typed. The other two
 * slots change meaning by id: the second holds coroutine scopes, an AnalyticsTracker or a Clock,
 * and the third holds coroutine dispatchers, the passport properties or the flag repository. Each
 * branch casts these slots accordingly. The id 1 branch takes an AnalyticsTracker, the same type
 * the id 0 branch builds.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.R
import com.yandex.passport.common.Clock
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.common.time.TimeUtils
import com.yandex.passport.internal.core.sync.SyncScheduler
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.properties.PassportProperties2 as PassportProperties
import dagger.internal.Provider

/**
 * Id 0 builds an [AnalyticsTracker], id 1 an [AnalyticsHelper], any other id a [SyncScheduler].
 */
class ServicesProviderFactory(
    @JvmField val module: CoreModule,
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val scopesTrackerOrClockProvider: Provider<*>,
    @JvmField val dispatchersPropertiesOrFlagsProvider: Provider<*>,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Creates a new object on every call. A slot wired with the wrong type for this id fails at
     * its cast, in the order the slots are read.
     */
    override fun get(): Any {
        when (id) {
            // The tracker gets the context together with the coroutine scopes and dispatchers.
            0 -> {
                val context = contextProvider.get()
                val coroutineScopes = scopesTrackerOrClockProvider.get() as CoroutineScopes
                val coroutineDispatchers = dispatchersPropertiesOrFlagsProvider.get() as CoroutineDispatchers
                return AnalyticsTracker(context, coroutineScopes, coroutineDispatchers)
            }
            1 -> {
                val context = contextProvider.get()
                // The tracker is passed to the helper as its identifiers provider.
                val identifiersProvider = scopesTrackerOrClockProvider.get() as AnalyticsTracker
                // Only analyticsParameters and analyticsOptions are taken from the properties and
                // passed on to the helper.
                val properties = dispatchersPropertiesOrFlagsProvider.get() as PassportProperties
                return AnalyticsHelper(
                    context,
                    identifiersProvider,
                    properties.analyticsParameters,
                    properties.analyticsOptions
                )
            }
            else -> {
                val context = contextProvider.get()
                // The Clock is read before the flag repository, so a mis-wired second slot fails
                // here first.
                val clock = scopesTrackerOrClockProvider.get() as Clock
                // The sync interval flag (milliseconds) must hold a Number, and toInt() truncates
                // it, so 2.9 becomes 2. A non-numeric value fails the cast.
                val flagRepository = dispatchersPropertiesOrFlagsProvider.get() as FlagRepository
                // The content authority comes from a string resource. It is passed to the
                // scheduler together with the period derived from the flag.
                val authority = context.getString(R.string.passport_sync_adapter_content_authority)
                // Sync period comes from the flag value.
                val period = TimeUtils.timeOf(
                    0,
                    0,
                    0,
                    (flagRepository.get(Flags.ACCOUNT_SYNC_INTERVAL) as Number).toInt().toLong()
                )
                // The arguments go in the order context, authority, period, clock. The clock was
                // read earlier but is used only here.
                return SyncScheduler(context, authority, period, clock)
            }
        }
    }
}
