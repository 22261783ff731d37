package com.yandex.passport.internal.ui.domik

/** The name its callers give the registration's track (`call/CallSmsCodeViewModel.processSuccessSms`): [DomikTrack]. */
typealias RegTrack = DomikTrack
