package com.yandex.passport.api

/** The sign-in backend that a client is registered with; the host gives credentials for each. */
enum class Environment {
    PRODUCTION,
    TEAM_PRODUCTION,
    TESTING,
    TEAM_TESTING,
    RC;

    /** The library core's environment of the same name. */
    val commonEnvironment: com.yandex.passport.common.core.Environment
        get() = com.yandex.passport.common.core.Environment.valueOf(name)
}
