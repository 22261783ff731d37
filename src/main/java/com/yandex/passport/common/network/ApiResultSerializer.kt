/*
 * Decodes a backend JSON answer into a success or an error result by reading its status field
 * before choosing a serializer, and encodes a result with the serializer of whichever side it
 * holds. Both directions work only with JSON, since the decoder and encoder are cast to their JSON
 * forms.
 */
package com.yandex.passport.common.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The serializer that [ApiResult.serializer] gives: a backend answer whose status is "error" decodes
 * with [errorSerializer] as [ApiResult.Error], any other with [successSerializer] as
 * [ApiResult.Ok] (the rule of the data layer's response transformer).
 */
class ApiResultSerializer<T, E : ResultHolder>(
    private val successSerializer: KSerializer<T>,
    private val errorSerializer: KSerializer<E>,
) : KSerializer<ApiResult<T, E>> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ApiResult") {
        element("value", successSerializer.descriptor, isOptional = true)
        element("error", errorSerializer.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ApiResult<T, E> {
        // Under any non-JSON format this cast throws ClassCastException.
        val json = decoder as JsonDecoder
        val body = json.decodeJsonElement()
        // A body that is not a JSON object makes jsonObject throw; a missing or JSON-null status
        // gives null.
        val status = body.jsonObject["status"]?.jsonPrimitive?.contentOrNull
        // Only the exact string "error" picks the error side: {"status":"error"} goes to
        // errorSerializer, while {"status":"ok"}, {} and {"status":"ERROR"} all go to
        // successSerializer.
        return if (status != "error") {
            // The whole body, status field included, is handed to the chosen serializer.
            ApiResult.Ok(json.json.decodeFromJsonElement(successSerializer, body))
        } else {
            ApiResult.Error(json.json.decodeFromJsonElement(errorSerializer, body))
        }
    }

    override fun serialize(encoder: Encoder, value: ApiResult<T, E>) {
        val json = encoder as JsonEncoder
        // The else branch is reached only if some other ApiResult subtype exists.
        when (value) {
            is ApiResult.Ok<T, E> -> json.encodeSerializableValue(successSerializer, value.value)
            is ApiResult.Error<T, E> -> json.encodeSerializableValue(errorSerializer, value.error)
            else -> throw IllegalStateException("Unknown result $value")
        }
    }
}
