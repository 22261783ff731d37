package com.yandex.passport.sloth.command

import com.yandex.passport.common.web.WebRequest

/** A command the page sent, its payload decoded by [CommandFactory]: Unit, a data object, or raw text. */
data class CommandResult2(
    val type: WebRequest,
    val requestId: String,
    val data: Any?
)
