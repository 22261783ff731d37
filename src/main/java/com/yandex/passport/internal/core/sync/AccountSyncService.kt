package com.yandex.passport.internal.core.sync

import android.content.Context
import com.yandex.passport.internal.core.accounts.AccountSynchronizer

/**
 * Written (no file holds it; `common/ServiceFactory` id 5 builds it): the host's account sync over
 * [accountSynchronizer]. No caller reads a member yet.
 */
internal class AccountSyncService(val context: Context, val accountSynchronizer: AccountSynchronizer)
