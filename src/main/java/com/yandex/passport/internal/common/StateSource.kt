package com.yandex.passport.internal.common

/** The type [StateHolder] gives, the app's background state (the same thing as [AppBackgroundStateWrapper]). */
interface StateSource : AppBackgroundStateWrapper
