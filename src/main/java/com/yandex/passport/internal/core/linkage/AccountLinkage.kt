package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

/**
 * The linkage of the accounts (`common/ServiceFactory` id 4 builds it over the accounts and the clock,
 * `AccountsFactoryProviderMerged` reads it). No built caller reads a member.
 */
class AccountLinkage(val accountsRetriever: SynchronizedAccountProvider, val clock: Clock)
