package com.yandex.passport.internal.sloth

/** The kind of network a connection goes over, as the web sign-in pages are told it. */
internal enum class BaseTransport {
    CELLULAR, WIFI, ETHERNET, WIFI_AWARE, LOWPAN, BLUETOOTH, UNDEFINED,
}
