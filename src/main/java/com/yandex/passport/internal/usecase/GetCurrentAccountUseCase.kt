package com.yandex.passport.internal.usecase

/** The current account's use case (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class GetCurrentAccountUseCase
