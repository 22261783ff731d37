/*
 * Carries the logout sheet store's dependencies. LogoutViewModelFactory needs scope to be non-null
 * to create the store, and it passes the whole object to the executor factory.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.arkivanov.mvikotlin.core.store.StoreFactory as StoreScope

internal class LogoutStoreFactory(
    val scope: StoreScope?,
    val accountsRetriever: SynchronizedAccountProvider,
    val flagRepository: FlagRepository,
    val memberAccountRepository: MemberAccountRepository,
    val logoutProperties: LogoutProperties,
    val showLogoutAll: Boolean,
)
