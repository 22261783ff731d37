package com.yandex.passport.internal.common

import android.content.Context

/**
 * The host application's resources for the library (`badges/CoreProviderFactory` kind 3 makes it from the
 * process's context). Nothing reads a member of it.
 */
class ApplicationResourcesProvider(val context: Context)
