package com.yandex.passport.sloth.command

import org.json.JSONObject

/** A command's answer built as a JSON object. */
class CommandResult(val data: JSONObject) : CommandEntry {
    override fun toJson(): String = data.toString()
}
