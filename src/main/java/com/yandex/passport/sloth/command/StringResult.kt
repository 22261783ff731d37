/*
 * Wraps one string as a command result serialised as {"value": data}.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

data class StringResult(
    val data: String
) : CommandResult(null) {

    override fun toJson(): String? {
        return JSONObject().apply {
            put("value", data)
        }.toString()
    }
}
