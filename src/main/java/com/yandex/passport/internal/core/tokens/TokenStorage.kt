package com.yandex.passport.internal.core.tokens

/** The tokens' storage (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class TokenStorage
