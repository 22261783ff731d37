package com.yandex.passport.data.network.core

/** The code a backend request is reported under (`BackendReporter.report`). */
enum class RequestCode {
    DeviceAuthorizationSubmit,
    GetDeviceCode,
}
