package com.yandex.passport.internal.core.linkage

import com.yandex.passport.common.Clock
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider

/**
 * Written (no file holds it; `common/ServiceFactory` id 4 builds it over the accounts and the clock,
 * `AccountsFactoryProviderMerged` reads it): the linkage of the accounts. No built caller reads a member.
 */
class AccountLinkage(val accountsRetriever: SynchronizedAccountProvider, val clock: Clock)
