package com.yandex.passport.internal.common

/** Where the host's background state goes (`AppBackgroundStatePerformer`); [StateHolder] keeps it. */
interface AppBackgroundStateWrapper {
    fun setAppInBackground(inBackground: Boolean)
}
