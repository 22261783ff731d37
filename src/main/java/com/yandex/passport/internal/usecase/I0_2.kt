package com.yandex.passport.internal.usecase

/** Written bare (R8's `usecase.I0_2`, in no other file): [com.yandex.passport.internal.core.auth.a_2]'s second slot. */
internal interface I0_2
