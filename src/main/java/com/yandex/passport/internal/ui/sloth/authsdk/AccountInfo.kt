package com.yandex.passport.internal.ui.sloth.authsdk

/** What the auth SDK's web sign-in ends with: its finished state ([SetResult]) or its failure ([SetError]). */
interface AccountInfo
