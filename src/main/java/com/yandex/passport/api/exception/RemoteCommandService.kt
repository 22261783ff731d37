package com.yandex.passport.api.exception

/** The kind of challenge that the server asks for before it lets the account on. */
enum class RemoteCommandService {
    DEFAULT,
}
