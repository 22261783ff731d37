package com.yandex.passport.internal.network

/** The merged factory `data/network/DependencyFactory`'s name for the requests' backend reporter, the third argument every request takes. */
typealias NetworkConfig = BackendReporter
