package com.yandex.passport.internal.core.sync

import android.content.Context
import com.yandex.passport.internal.core.accounts.AccountSynchronizer

/**
 * The host's account sync over [accountSynchronizer] (`common/ServiceFactory` id 5 builds it). No
 * caller reads a member yet.
 */
internal class AccountSyncService(val context: Context, val accountSynchronizer: AccountSynchronizer)
