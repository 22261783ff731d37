package com.yandex.passport.data.network

/**
 * R8's `data.network.C1_2`, which `app/factory/ServiceProvider` 5 hands to
 * [com.yandex.passport.internal.usecase.EnvironmentRequestUseCase]; the name is this build's. Nothing calls a
 * member.
 */
class UserDataRequest
