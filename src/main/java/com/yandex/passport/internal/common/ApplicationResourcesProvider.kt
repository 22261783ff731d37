package com.yandex.passport.internal.common

import android.content.Context

/**
 * Written (in no file; `badges/CoreProviderFactory` kind 3 makes it from the process's context): the host
 * application's resources for the library. No file reads a member of it.
 */
class ApplicationResourcesProvider(val context: Context)
