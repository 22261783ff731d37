package com.yandex.passport.internal.ui.sloth.authsdk

/** The finished state of an auth SDK sign-in, as [SetResult] hands it on. */
interface AuthSdkState
