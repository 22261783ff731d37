package com.yandex.passport.common.common

import android.content.Context

/** The host application as the library names it to the server and in its stored state (the host may rename it: `internal/common/PassportAppInfo`). */
open class ApplicationDetailsProvider(private val context: Context) {

    open val packageName: String get() = context.packageName

    val applicationPackageName: String get() = packageName

    /** The application's label. */
    open val appName: String get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getApplicationName(): String = appName

    val applicationVersion: String? get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName
}
