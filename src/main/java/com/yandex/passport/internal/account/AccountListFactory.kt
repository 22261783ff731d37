package com.yandex.passport.internal.account

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the account list's factory. */
class AccountListFactory
