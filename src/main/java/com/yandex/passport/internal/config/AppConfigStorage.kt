package com.yandex.passport.internal.config

import android.content.Context

/**
 * The application's config storage (`badges/CoreProviderFactory` kind 5 makes it from the process's
 * context, beside the SSO and white-list config storages). Nothing reads a member of it.
 */
class AppConfigStorage(val context: Context)
