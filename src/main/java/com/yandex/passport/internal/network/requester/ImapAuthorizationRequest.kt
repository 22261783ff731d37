package com.yandex.passport.internal.network.requester

/** A master token for a mail account's IMAP and SMTP settings (`account/ImapAccountCreateContinuation` makes it, the backend client's converter sends it). */
class ImapAuthorizationRequest(
    val clientId: String,
    val clientSecret: String,
    val analytics: Map<String, String>,
    val imapLogin: String,
    val imapPassword: String,
    val imapHost: String,
    val imapPort: String,
    val imapSsl: Boolean,
    val smtpLogin: String?,
    val smtpPassword: String?,
    val smtpHost: String?,
    val smtpPort: String?,
    val smtpSsl: Boolean?,
    val email: String,
)
