package com.yandex.passport.internal.core.sync

import android.content.Context
import com.yandex.passport.common.Clock

/**
 * The accounts' periodic sync of the library's process (`di/module/ServicesProviderFactory`): the
 * sync adapter's content [authority] and the sync [period] in milliseconds, from the flags. Nothing
 * calls a member of it yet.
 */
class SyncScheduler(
    val context: Context,
    val authority: String,
    val period: Long,
    val clock: Clock,
)
