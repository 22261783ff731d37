package response

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.common.network.ResultHolder
import com.yandex.passport.data.network.core.AccountRequestFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Response

/**
 * The response transformer of the data layer's requests: a backend answer whose status is "error",
 * or that is no HTTP success, decodes with [errorSerializer]; any other with [successSerializer].
 */
class RemoteCommandService<T, E : ResultHolder>(
    private val successSerializer: KSerializer<T>,
    private val errorSerializer: KSerializer<E>,
) : AccountRequestFactory {

    override fun createRequest(response: Response): ApiResult<T, E> {
        val body = json.parseToJsonElement(response.body?.string().orEmpty())
        val status = body.jsonObject["status"]?.jsonPrimitive?.contentOrNull
        return if (response.isSuccessful && status != "error") {
            ApiResult.Ok(json.decodeFromJsonElement(successSerializer, body))
        } else {
            ApiResult.Error(json.decodeFromJsonElement(errorSerializer, body))
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
