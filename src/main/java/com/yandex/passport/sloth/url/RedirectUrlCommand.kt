/*
 * Command carrying the UrlHolder to redirect to.
 */
package com.yandex.passport.sloth.url

import com.yandex.passport.common.url.UrlHolder
import command.Command

internal data class RedirectUrlCommand(
    val url: UrlHolder,
) : Command()
