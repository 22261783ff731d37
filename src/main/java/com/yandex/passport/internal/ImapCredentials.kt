package com.yandex.passport.internal

/** The IMAP and SMTP mail settings a mail account signs in with (`account/ImapAccountCreateContinuation` reads it). */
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
