package app.network.mapper

import com.yandex.passport.common.network.ApiResult
import com.yandex.passport.data.exceptions.PassportException
import com.yandex.passport.data.network.BadgesConfigResponse
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.NetworkConstants
import kotlinx.serialization.json.JsonElement
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.RequestExecutor
import okhttp3.Response
import response.RemoteCommandService

/**
 * R8-merged class chosen by [kind]. Kinds 28 and 29 are the dependency graphs' module instances:
 * the activity component's (28, made by the launcher) and the app component's (29, made by the
 * application); the graphs' providers take it only to say which module they belong to.
 * The sign-in data layer's requests take the other kinds as their result transformer (a success
 * body is the value, an error body is thrown as the library's PassportException) or response
 * transformer (kind 3 decodes the device code's answer, as the merged `data/network/SwitchingProvider`
 * pairs them).
 */
class ApiResultAdapter(@JvmField val kind: Int) : AccountRequestFactory, RequestExecutor,
    com.bumptech.glide.load.model.ModelLoaderFactory<parcel.RouteItem, java.io.InputStream> {

    /** Kind 24: a route item's image bytes, through Glide's loader of its address (`AppGlideModule`). */
    override fun build(multiFactory: com.bumptech.glide.load.model.MultiModelLoaderFactory): com.bumptech.glide.load.model.ModelLoader<parcel.RouteItem, java.io.InputStream> =
        ru.yandex.metro.utils.android.glide.RouteItemStreamLoader(multiFactory.build(android.net.Uri::class.java, java.io.InputStream::class.java))

    override fun teardown() = Unit

    override fun createRequest(response: Response): ApiResult<*, *> = when (kind) {
        3 -> RemoteCommandService(
            com.yandex.passport.data.network.DeviceCodeResult.serializer(),
            com.yandex.passport.data.network.ErrorResponse.serializer()
        ).createRequest(response)
        // The badges' configuration (`TransformingRequest`): an error body as the others', any other kept as its text.
        4 -> response.body!!.string().let { body ->
            val decoded = NetworkConstants.serializer.decodeFromString(
                ApiResult.serializer(JsonElement.serializer(), ErrorResponse.serializer()), body)
            if (decoded is ApiResult.Error<*, *>) decoded else ApiResult.Ok<BadgesConfigResponse, ErrorResponse>(BadgesConfigResponse(body))
        }
        else -> throw UnsupportedOperationException("ApiResultAdapter kind $kind decodes no answer")
    }

    override fun execute(request: Any?, result: ApiResult<*, *>): Any? = when (result) {
        is ApiResult.Ok<*, *> -> result.value
        is ApiResult.Error<*, *> -> throw PassportException(result.error.result.message)
        else -> throw IllegalStateException("Unknown result $result")
    }
}
