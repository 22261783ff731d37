package com.yandex.passport.internal

/** Written (no file holds it; `account/ImapAccountCreateContinuation` reads it): the IMAP and SMTP mail settings a mail account signs in with. */
data class ImapCredentials(
    val email: String,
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
)
