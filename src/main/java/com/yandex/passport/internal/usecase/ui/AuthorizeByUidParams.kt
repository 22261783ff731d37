/*
 * Carries what authorizing a known account needs: three uids, an optional master token, the
 * environment, the analytics source and a timestamp, offered as AuthorizeParams2.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.usecase.authorize.AuthorizeParams2

class AuthorizeByUidParams(
    val accountUid: Uid,
    val masterUid: Uid,
    val memberUid: Uid,
    val account: MasterToken?,
    override val environment: Environment,
    val analyticsFromValue: AnalyticsFromValue,
    override val timestamp: Long
) : AuthorizeParams2 {
    /**
     * Returns the same value as analyticsFromValue under the interface's name.
     */
    override val analyticsHelper: AnalyticsFromValue get() = analyticsFromValue
}
