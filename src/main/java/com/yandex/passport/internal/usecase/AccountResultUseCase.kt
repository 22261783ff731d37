package com.yandex.passport.internal.usecase

/**
 * R8's `usecase.U_2`, which `app/factory/ServiceProvider` 5 hands to [EnvironmentRequestUseCase]; the name is
 * this build's. Nothing calls a member of it.
 */
class AccountResultUseCase
