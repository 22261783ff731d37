/*
 * Decodes a raw user-info JSON object and returns the requested badge names whose key in that
 * object holds true. handleEvent is the UseCase override that receives a BadgeParams; the
 * dispatcher goes to the UseCase constructor.
 */
package com.yandex.passport.internal.badges

import com.yandex.passport.data.network.core.NetworkConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

class UserBadgesMapper(
    dispatcher: CoroutineDispatcher
) : com.yandex.passport.common.domain.UseCase<BadgeParams, List<String>>(dispatcher) {

    override suspend fun handleEvent(params: BadgeParams): List<String> {

        // The top level must be a JSON object; otherwise decoding throws and no list is returned.
        val userInfo =
            NetworkConstants.serializer.decodeFromString(
                MapSerializer(String.serializer(), JsonElement.serializer()),
                params.rawUserInfo
            ) as Map<*, *>

        // Keep only the keys whose value is the JSON primitive true.
        val enabledKeys = userInfo.entries
            .mapNotNull { (key, value) ->
                val name = key as String
                // Nested objects and arrays are not JsonPrimitive, so they drop out, as do false,
                // null and numbers.
                val primitive = value as? JsonPrimitive
                if (primitive != null && primitive.booleanOrNull == true) {
                    name
                } else {
                    null
                }
            }
        val set = enabledKeys.toSet()

        // For example, {"a":true,"b":false,"c":{}} with badges [c, a, a, d] gives [a, a]. The
        // order and any duplicates follow badges.
        return params.badges.filter { it in set }
    }
}
