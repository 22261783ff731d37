/*
 * Turns strings of the form "environmentId:uid" into a Uid, or null when malformed. For example,
 * "1:123" gives Uid(Environment.from(1), 123), while "x:5" gives a production Uid.
 */
package com.yandex.passport.internal.serialization

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

public object EnvironmentUidParser {
    @JvmStatic
    public fun parse(serialized: String): Uid? {
        var envUid: Uid? = null
        val colonPosition = serialized.indexOf(':')
        // allow 1 for any non-empty environment
        if (colonPosition < 1 || colonPosition == (serialized.length - 1)) return envUid
        val environmentId = serialized.substring(0, colonPosition)
        val uid = serialized.substring(colonPosition + 1)
        val uidNumber = try {
            uid.toLong()
        } catch (e: NumberFormatException) {
            return envUid
        }
        // Zero and negative numbers are rejected, so "1:0" gives null.
        if (uidNumber <= 0) return envUid
        // An unparsable or unknown environment id falls back to PRODUCTION instead of failing.
        val environment = try {
            Environment.from(environmentId.toInt())
        } catch (e: Exception) {
            Environment.PRODUCTION
        }
        envUid = Uid(environment, uidNumber)
        return envUid
    }
}
