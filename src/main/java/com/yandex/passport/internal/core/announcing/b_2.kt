package com.yandex.passport.internal.core.announcing

/** Written bare (R8's `core.announcing.b_2`, in no other file): [com.yandex.passport.internal.core.auth.a_2]'s fourth slot. */
internal interface b_2
