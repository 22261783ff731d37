package com.yandex.passport.data.network.token

import com.yandex.passport.common.core.Environment

/** What [MailishSocialMasterTokenRequest] sends: the social task of a mail account and the host's OAuth client. */
data class MailishSocialMasterTokenParams(
    val environment: Environment,
    val socialTaskId: String,
    val clientId: String,
    val clientSecret: String
)
