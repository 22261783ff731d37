package com.yandex.passport.sloth.command

/** A command's answer to the web page: its JSON payload, or none. */
interface CommandEntry {
    fun toJson(): String?
}
