/*
 * Wraps an arbitrary map as a command result serialised to a JSON object.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

data class MapResult(val data: Map<*, *>) : CommandResult(null) {

    override fun toJson() = JSONObject(data).toString()
}
