/*
 * Holds the SSO resolver, announcer and accounts sync helper together as one value with public
 * fields.
 */
package com.yandex.passport.internal.sso

import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer

internal class SsoComponents(
    val ssoResolver: SsoResolver,
    val ssoAnnouncer: SsoAnnouncer,
    val ssoAccountsSyncHelper: SsoAccountsSyncHelper
)
