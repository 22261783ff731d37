package com.yandex.passport.internal.config

import android.content.Context

/**
 * Written (in no file; `badges/CoreProviderFactory` kind 5 makes it from the process's context, beside
 * the SSO and white-list config storages): the application's config storage. No file reads a member of it.
 */
class AppConfigStorage(val context: Context)
