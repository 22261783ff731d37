package com.yandex.passport.internal.core.tokens

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the tokens' storage. */
class TokenStorage
