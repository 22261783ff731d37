package com.yandex.passport.internal.ui.domik

/** The first commit's name of the registration's track (`call/CallSmsCodeViewModel.processSuccessSms`): [DomikTrack]. */
typealias RegTrack = DomikTrack
