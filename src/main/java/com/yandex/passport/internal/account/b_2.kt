package com.yandex.passport.internal.account

/** [com.yandex.passport.internal.core.auth.a_2]'s fifth slot (R8's `account.b_2`). */
internal interface b_2
