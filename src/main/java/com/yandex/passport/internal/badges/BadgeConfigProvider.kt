package com.yandex.passport.internal.badges

/**
 * Written (the sign-in data layer's merged factory, `com/yandex/passport/data/network/DependencyFactory`, casts one of its slots to it and calls `get`): a slot that gives a part of the remote config.
 */
interface BadgeConfigProvider : dagger.internal.Provider<Any?>
