package com.yandex.passport.common.network

/** The merged factory `data/network/DependencyFactory`'s name for the requests' http sender. */
typealias NetworkClient = OkHttpRequestUseCase
