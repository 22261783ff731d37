/*
 * Builds one of two core services on each get(), choosing by the id fixed at construction. The two
 * untyped slots change meaning with that id: the first holds an accounts retriever or a push
 * subscription starter, and the second holds a bootstrap helper or a Context. Each branch casts
 * them back to those types. A slot wired with the wrong type fails with a ClassCastException when
 * get() is called, not when the factory is built. Each call creates a new object.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.push.NotificationManagerHolder
import com.yandex.passport.internal.push.PushSubscriptionStarter
import dagger.internal.Provider

/**
 * Id 0 builds a [SynchronizedAccountProvider], any other id a [NotificationManagerHolder].
 */
class CoreServicesProviderFactory(
    @JvmField val module: CoreModule,
    @JvmField val accountsRetrieverOrSchedulerProvider: Provider<*>,
    @JvmField val bootstrapHelperOrContextProvider: Provider<*>,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Returns a new instance on every call. Each branch reads both slots, so both providers are
     * invoked whichever id is set.
     */
    override fun get(): Any {
        when (id) {
            0 -> {
                // These casts are valid only when the factory was wired for id 0, with the
                // retriever in the first slot and the helper in the second.
                val accountsRetriever = accountsRetrieverOrSchedulerProvider.get() as ImmediateAccountsRetriever
                val bootstrapHelper = bootstrapHelperOrContextProvider.get() as BootstrapHelper
                return SynchronizedAccountProvider(accountsRetriever, bootstrapHelper)
            }
            else -> {
                // The scheduler is requested but not passed on.
                accountsRetrieverOrSchedulerProvider.get() as PushSubscriptionStarter
                // The second slot must yield a Context here, where for id 0 it yields a
                // BootstrapHelper.
                val context = bootstrapHelperOrContextProvider.get() as Context
                // The holder is given a NotificationManagerCompat built from the context, not the context itself.
                return NotificationManagerHolder(NotificationManagerCompat.from(context))
            }
        }
    }
}
