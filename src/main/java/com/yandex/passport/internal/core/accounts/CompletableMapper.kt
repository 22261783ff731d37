package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.sync.SyncScheduler
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.storage.PreferenceStorage

/**
 * `AccountsServiceProvider` id 0 builds it from these parts, lazily the push subscription's, and hands
 * it to the accounts retriever of id 1; nothing reads a member.
 */
internal class CompletableMapper(
    accountManagerHelper: AndroidAccountManagerHelper, delayedAccountProvider: DelayedAccountProvider, databaseHelper: DatabaseHelper,
    syncScheduler: SyncScheduler, pushSubscriptionManager: dagger.Lazy<*>, preferenceStorage: PreferenceStorage,
    eventReporter: EventReporter, properties: PassportProperties2, flagRepository: FlagRepository,
)
