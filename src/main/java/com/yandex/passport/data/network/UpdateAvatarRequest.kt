/*
 * Pairs an upload use case with its nested Factory: the use case sends what Factory builds and
 * decodes the answer as AvatarResult or ErrorResponse. Factory puts the header and query on one
 * RequestBuilder, then swaps in a multipart body, so every query parameter must be added before
 * the url is read.
 */
package com.yandex.passport.data.network

import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import response.RemoteCommandService

/**
 * Uploads an account's new avatar (`usecase.UpdateAvatarUseCase`): a multipart POST of the image,
 * authorized by the master token; the answer names the avatar's url. The path is this build's.
 */
internal class UpdateAvatarRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    override val requestFactory: Factory,
) : ApiRequestUseCase<AvatarUploadRequest, AvatarResult>(
    coroutineDispatchers, backendReporter, okHttpRequestUseCase,
    RemoteCommandService(AvatarResult.serializer(), ErrorResponse.serializer()),
    c_2(7)
) {
    class Factory(
        private val requestCreator: BaseUrlProvider,
        private val commonBackendQuery: CommonBackendQuery,
    ) : RequestFactory<AvatarUploadRequest> {

        override suspend fun createRequest(params: AvatarUploadRequest): Request {
            val builder = com.yandex.passport.common.network.RequestBuilder(requestCreator.getBaseUrl(params.environment, null).second as String)
            builder.setPath("/2/change_avatar/")
            builder.addHeader("Authorization", "OAuth ${params.masterToken}")
            builder.addParameter("uid", params.uid.toString())
            // Adds app_id and app_version to the query; this has to run before the url is read
            // below, or they would be missing from it.
            commonBackendQuery.perform(builder)
            // The builder is built once only to read its url, which by now carries uid and the
            // common query.
            val url = builder.build().url
            // The image bytes go as one form part named file, typed image/jpeg.
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "avatar.jpg", params.image.toRequestBody("image/jpeg".toMediaType()))
                .build()
            // A second build keeps the Authorization header, sets the same url again and attaches
            // the multipart body through post, so the request goes out as a POST.
            return builder.build().newBuilder().url(url).post(body).build()
        }
    }
}
