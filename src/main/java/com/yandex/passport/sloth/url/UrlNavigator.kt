/*
 * Gathers what URL navigation needs: the session's SlothParams, a base URL source, the security
 * checks, and handlers for finishing, error pages and reporting. All are passed in and kept
 * private.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.internal.sloth.BaseUrlProvider
import com.yandex.passport.sloth.ErrorUrlHandler
import com.yandex.passport.sloth.FinishProcessor
import com.yandex.passport.sloth.Reporter
import com.yandex.passport.sloth.data.SlothParams

internal class UrlNavigator(
    private val params: SlothParams,
    private val baseUrlProvider: BaseUrlProvider,
    private val urlChecker: UrlSecurityChecks,
    private val finishProcessor: FinishProcessor,
    private val errorProcessor: ErrorUrlHandler,
    private val reporter: Reporter
)
