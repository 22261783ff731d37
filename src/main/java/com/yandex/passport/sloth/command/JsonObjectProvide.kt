package com.yandex.passport.sloth.command

import org.json.JSONObject

/** One key of the JSON object that [CommandJson.buildJson]'s block fills. */
fun JSONObject.provide(key: String, value: Any?) {
    put(key, value)
}
