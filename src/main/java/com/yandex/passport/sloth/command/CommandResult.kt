package com.yandex.passport.sloth.command

import org.json.JSONObject

/** A command's answer to the web page; one built as a JSON object, or a kind below that writes its own. */
open class CommandResult(private val json: JSONObject?) : CommandEntry {
    override fun toJson(): String? = json?.toString()
}
