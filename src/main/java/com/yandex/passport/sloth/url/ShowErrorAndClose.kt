/*
 * Command holding an optional error message, which may be null.
 */
package com.yandex.passport.sloth.url

import command.Command

internal data class ShowErrorAndClose(private val error: String?) : Command()
