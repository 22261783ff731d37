/*
 * Signals a rejected host and puts that host into the message.
 */
package com.yandex.passport.api.exception

class InvalidHostException(host: String): PassportException(
    message = "Invalid host was transmitted: $host"
)
