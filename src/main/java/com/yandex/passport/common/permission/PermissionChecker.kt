package com.yandex.passport.common.permission

import android.content.Context

/** Holds the context whose permissions the library checks (push registration reads WAKE_LOCK's). */
class PermissionChecker(val context: Context)
