package com.yandex.passport.internal.common

import android.content.Context

/**
 * Written (in no file; `badges/CoreProviderFactory` kind 2 makes it from the process's context): the host
 * application's package information for the library. No file reads a member of it.
 */
class ApplicationInfoProvider(val context: Context)
