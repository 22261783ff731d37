/*
 * A command result that is either empty or a small status object, offered as three shared
 * instances.
 */
package com.yandex.passport.sloth.command

import org.json.JSONObject

class StatusResult(
    private val mode: Int
) : CommandResult(null) {

    override fun toJson(): String? {
        // Only MODE_NONE yields a null payload. MODE_UNAVAILABLE yields {"status":"unavailable"},
        // every other mode {"status":"ok"}.
        return when (mode) {
            MODE_NONE -> null
            else -> JSONObject().apply {
                put("status", if (mode == MODE_UNAVAILABLE) "unavailable" else "ok")
            }.toString()
        }
    }

    companion object {
        private const val MODE_NONE = 0
        private const val MODE_OK = 1
        private const val MODE_UNAVAILABLE = 2

        @JvmField val NONE = StatusResult(MODE_NONE)
        @JvmField val OK = StatusResult(MODE_OK)
        @JvmField val UNAVAILABLE = StatusResult(MODE_UNAVAILABLE)
    }
}
