package com.yandex.passport.internal.usecase

/** [com.yandex.passport.internal.core.auth.a_2]'s second slot (R8's `usecase.I0_2`). */
internal interface I0_2
