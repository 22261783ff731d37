package com.yandex.passport.internal.usecase

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the current account's use case. */
class GetCurrentAccountUseCase
