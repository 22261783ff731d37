package com.yandex.passport.internal.social.esia

/** Written (no file holds it): the provider of the URL the ESIA page returns to, as `EsiaBindDependencies` takes it; no file calls a member of it. */
class ResetPageState
