package com.yandex.passport.internal.common

/** Written (no file holds it): where the host's background state goes (`AppBackgroundStatePerformer`); [StateHolder] keeps it. */
interface AppBackgroundStateWrapper {
    fun setAppInBackground(inBackground: Boolean)
}
