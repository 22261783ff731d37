package com.yandex.passport.internal.account

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.MasterAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase
import kotlinx.coroutines.runBlocking

/**
 * Written (no file holds it; the sign-in performers and `AccountUpdateContinuation` name it): signs an
 * account in by a master token the host already holds, its info fetched and the account saved by
 * [holder] (`AccountUpdateContinuation`), on the calling thread.
 */
class LoginController internal constructor(internal val holder: FetchAndSaveModernAccountUseCase) {

    internal fun loginByToken(environment: Environment, masterToken: MasterToken, analyticsEvent: AnalyticsFromValue): MasterAccount =
        runBlocking { AccountUpdateContinuation(this@LoginController, environment, masterToken, analyticsEvent).execute() }
}
