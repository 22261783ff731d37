package com.yandex.passport.data.network.core

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.network.RequestBuilder

/** The query parameters that every backend call carries: the host application's id and version. */
class CommonBackendQuery(private val applicationDetailsProvider: ApplicationDetailsProvider) {

    fun perform(request: RequestBuilder) {
        request.addParameter("app_id", applicationDetailsProvider.packageName)
        request.addParameter("app_version", applicationDetailsProvider.applicationVersion)
    }
}
