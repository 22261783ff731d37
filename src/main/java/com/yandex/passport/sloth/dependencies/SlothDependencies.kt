/*
 * Bundles the collaborators needed for sloth into one constructor-built holder with no behavior of
 * its own. Only context and extraDelegate may be null; every other dependency must be supplied,
 * and all are read-only once constructed.
 */
package com.yandex.passport.sloth.dependencies

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.sloth.AuthCookieProvider
import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.internal.sloth.ConnectionSnapshotProvider
import com.yandex.passport.internal.sloth.CookieAuthorizer
import com.yandex.passport.internal.sloth.SlothAnalyticsParams
import com.yandex.passport.internal.sloth.UrlChecker

internal class SlothDependencies(
    val context: Context?,
    val coroutineDispatchers: CoroutineDispatchers,
    val authDelegate: CookieAuthorizer,
    val urlProvider: JsDependencies,
    val baseUrlProvider: BaseUrlProvider,
    val urlChecker: UrlChecker,
    val extraDelegate: SlothFlags?,
    val reportDelegate: ReportDelegate,
    val uiLanguageProvider: UiLanguageProvider,
    val webParamsProvider: SlothAnalyticsParams,
    val authCookieProvider: AuthCookieProvider,
    val connectionTypeProvider: ConnectionSnapshotProvider,
)
