package com.yandex.passport.internal.account

/** The account list's factory (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class AccountListFactory
