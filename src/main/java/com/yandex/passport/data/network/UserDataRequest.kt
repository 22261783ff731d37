package com.yandex.passport.data.network

/**
 * Written bare (R8's `data.network.C1_2`, in no other file; the first commit's `app/factory/ServiceProvider` 5 hands it
 * to [com.yandex.passport.internal.usecase.EnvironmentRequestUseCase]; the name is this build's). No file calls a member.
 */
class UserDataRequest
