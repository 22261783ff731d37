package com.yandex.passport.internal.util

import android.content.pm.PackageManager
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder
import com.yandex.passport.internal.network.mappers.AccountMapper

/**
 * The application's details that the sign-in screens' debug information shows; the process
 * component's merged provider (`di/module/CommonSwitchingProvider` id 0) gives it the host's package
 * and the library's helpers, the screens' builders none.
 */
class AppInfoHelper(
    val packageName: String? = null,
    val packageManager: PackageManager? = null,
    val analyticsHelper: AnalyticsHelper? = null,
    val accountManagerHelper: AndroidAccountManagerHelper? = null,
    val accountsRetriever: SynchronizedAccountProvider? = null,
    val experimentsHolder: ExperimentsHolder? = null,
    val accountMapper: AccountMapper? = null,
)
