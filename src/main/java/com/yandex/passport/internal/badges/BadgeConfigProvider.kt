package com.yandex.passport.internal.badges

/**
 * A slot that gives a part of the remote config (the sign-in data layer's merged factory,
 * `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`).
 */
interface BadgeConfigProvider : dagger.internal.Provider<Any?>
