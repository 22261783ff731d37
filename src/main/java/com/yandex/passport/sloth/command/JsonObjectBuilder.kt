package com.yandex.passport.sloth.command

import org.json.JSONObject

/** The JSON object that [CommandJson.buildJson]'s block fills, one [provide] a key. */
class JsonObjectBuilder : JSONObject() {
    fun provide(key: String, value: Any?) {
        put(key, value)
    }
}
