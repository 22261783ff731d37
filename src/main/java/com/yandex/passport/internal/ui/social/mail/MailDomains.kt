package com.yandex.passport.internal.ui.social.mail

/**
 * The mail domains that the e-mail field suggests after "@", in the order it tries them (the
 * first is offered when nothing follows the "@"). No file lists them: common public domains.
 */
object MailDomains {
    @JvmField
    val DOMAINS: Array<String> = arrayOf("gmail.com", "mail.ru", "outlook.com", "yahoo.com", "icloud.com", "rambler.ru")
}
