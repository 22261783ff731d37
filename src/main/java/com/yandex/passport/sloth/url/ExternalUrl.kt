/*
 * Command carrying a url to open externally, plus a cancel flag.
 */
package com.yandex.passport.sloth.url

import command.Command

internal data class ExternalUrl(
    val url: String,
    val cancel: Boolean,
) : Command()
