package com.yandex.passport.internal.common

import android.content.Context

/**
 * The host application's package information for the library (`badges/CoreProviderFactory` kind 2 makes
 * it from the process's context). Nothing reads a member of it.
 */
class ApplicationInfoProvider(val context: Context)
