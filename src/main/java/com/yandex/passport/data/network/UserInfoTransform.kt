package com.yandex.passport.data.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonObject
import util.filterNotNullValues

// Keeps the status and token fields at the top level and nests every other field under "userInfo".
internal class UserInfoTransform<T : Any>(serializer: KSerializer<T>) : JsonTransformingSerializer<T>(serializer) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        with(element.jsonObject) {
            // Absent keys are dropped rather than stored as null.
            val declaredFields = listOf("status", "x_token", "access_token")
                .associateWith { get(it) }
                .filterNotNullValues()
                .toMutableMap()
            // Fields are matched by key, so only the status and token fields stay out of userInfo.
            val userInfoFields = filterKeys { key -> key !in declaredFields.keys }
            declaredFields["userInfo"] = JsonObject(userInfoFields)
            JsonObject(declaredFields)
        }
}
