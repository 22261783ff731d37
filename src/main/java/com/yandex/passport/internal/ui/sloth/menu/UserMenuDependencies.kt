/*
 * Groups the activity and the Sloth services the user menu needs into one holder, so they travel
 * as a single argument; UserMenuScreen receives it as dependenciesFactory.
 */
package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity
import com.yandex.passport.common.coroutine.CoroutineScopes
import com.yandex.passport.internal.common.PassportAppInfo
import com.yandex.passport.internal.sloth.SlothActivityHandler
import com.yandex.passport.internal.sloth.UrlUseCaseDependencies
import com.yandex.passport.internal.ui.sloth.DebugInformationDelegate
import com.yandex.passport.internal.ui.sloth.SlothSslErrorHandler
import com.yandex.passport.internal.ui.sloth.SlothStringRepository

/**
 * Every property is a read-only val set once at construction, and Kotlin's non-null types require
 * the caller to supply each one.
 */
internal class UserMenuDependencies(
    val activity: Activity,
    val stringRepository: SlothStringRepository,
    val coroutineScopes: CoroutineScopes,
    val debugInformationDelegate: DebugInformationDelegate,
    val slothNetworkStatus: SlothActivityHandler,
    val applicationDetailsProvider: PassportAppInfo,
    val slothSslErrorHandler: SlothSslErrorHandler,
    val slothUrlProvider: UrlUseCaseDependencies
)
