package com.yandex.passport.internal.core.announcing

/** [com.yandex.passport.internal.core.auth.a_2]'s fourth slot (R8's `core.announcing.b_2`). */
internal interface b_2
