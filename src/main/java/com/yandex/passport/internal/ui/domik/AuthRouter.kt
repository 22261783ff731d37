package com.yandex.passport.internal.ui.domik

/**
 * The sign-in's router, which, like [RegRouter] for the registration, carries the flow's shared
 * [CommonViewModel] (the relogin step's view model holds it).
 */
class AuthRouter(@JvmField val commonViewModel: CommonViewModel)
