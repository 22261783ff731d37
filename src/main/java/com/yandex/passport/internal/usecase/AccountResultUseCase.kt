package com.yandex.passport.internal.usecase

/**
 * Written bare (R8's `usecase.U_2`, in no other file; the first commit's `app/factory/ServiceProvider` 5 hands it to
 * [EnvironmentRequestUseCase]; the name is this build's). No file calls a member of it.
 */
class AccountResultUseCase
