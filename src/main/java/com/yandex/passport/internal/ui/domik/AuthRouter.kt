package com.yandex.passport.internal.ui.domik

/**
 * Written (no file holds it; the relogin step's view model holds it): the sign-in's router, which,
 * like [RegRouter] for the registration, carries the flow's shared [CommonViewModel].
 */
class AuthRouter(@JvmField val commonViewModel: CommonViewModel)
