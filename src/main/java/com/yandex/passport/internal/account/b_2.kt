package com.yandex.passport.internal.account

/** Written bare (R8's `account.b_2`, in no other file): [com.yandex.passport.internal.core.auth.a_2]'s fifth slot. */
internal interface b_2
